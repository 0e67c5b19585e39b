package com.obdador.kawit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DeployUpdateTest {
    @TempDir
    Path dir;

    private void run(Path local, Path remote) {
        new DeployUpdate(local.toString(), remote.toString()).start();
    }

    @Test
    void replacesLocalFileWithRemote() throws Exception {
        Path local = Files.writeString(dir.resolve("local"), "old");
        Path remote = Files.writeString(dir.resolve("remote"), "new");
        run(local, remote);
        assertEquals("new", Files.readString(local));
        assertEquals("new", Files.readString(remote));
    }

    @Test
    void copiesRemoteWhenNoLocalFile() throws Exception {
        Path local = dir.resolve("local");
        run(local, Files.writeString(dir.resolve("remote"), "new"));
        assertEquals("new", Files.readString(local));
    }

    @Test
    void keepsLocalFileWhenRemoteMissing() throws Exception {
        Path local = Files.writeString(dir.resolve("local"), "old");
        run(local, dir.resolve("missing"));
        assertEquals("old", Files.readString(local));
    }
}
