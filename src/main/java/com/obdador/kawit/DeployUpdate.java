package com.obdador.kawit;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class DeployUpdate {
    private File localPath;
    private File remotePath;

    /**
     * Sets the paths.
     */
    public DeployUpdate(String localPath, String remotePath) {
        this.localPath = new File(localPath);
        this.remotePath = new File(remotePath);
    }

    /**
     * Replaces the file on the local drive with the one on the remote drive.
     * If the remote file exists and there is already a file at the local drive,
     * the local one is deleted until it is gone, or until a delete fails.
     * Afterwards the remote file is copied over to the local drive.
     * @return true if the remote file was copied to the local drive
     */
    public boolean start() {
        if (checkIfRemoteFileExists() && checkIfLocalFileExists()) {
            // Files.copy without a replace option fails if the target exists, so the local file
            // must be gone first. A local file is only removed when a remote one exists to take
            // its place. If a delete fails, the local file stays and the copy below fails.
            boolean deleted;
            do {
                deleted = deleteLocalFile();
            } while (deleted && checkIfLocalFileExists());
        }
        // This also runs when the remote file is missing. The copy then throws, copyFiles returns
        // false, and start returns that result.
        return copyFiles();
    }

    /**
     * Check if a file exists on the remote path.
     * @return true if it does
     */
    private boolean checkIfRemoteFileExists() {
        return remotePath.exists();
    }

    /**
     * Checks if a file exists in the local path.
     * @return indicator if it does or not exists
     */
    private boolean checkIfLocalFileExists() {
        return localPath.exists();
    }

    /**
     * Attempts to remove a file from the local path.
     * @return result of the operation
     */
    private boolean deleteLocalFile () {
        return localPath.delete();
    }

    /**
     * Try to copy a file from the remote to local path.
     * @return indicator result of the operation.
     */
    private boolean copyFiles() {
        try {
            // With no copy options, an existing local file makes this throw
            // FileAlreadyExistsException, an IOException.
            Files.copy(remotePath.toPath(), localPath.toPath());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


}
