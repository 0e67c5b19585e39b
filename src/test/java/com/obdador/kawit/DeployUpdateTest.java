/*
 * Runs DeployUpdate on real files in a fresh temporary directory for each test. Each test writes
 * local and remote files, calls start through the run helper, then checks the returned flag and
 * the file contents. The cases cover an existing local file, an absent local file, a missing
 * remote, and a local path that is a non-empty directory.
 */
package com.obdador.kawit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DeployUpdateTest {
    @TempDir
    Path dir;

    private boolean run(Path local, Path remote) {
        return new DeployUpdate(local.toString(), remote.toString()).start();
    }

    @Test
    void replacesLocalFileWithRemote() throws Exception {
        Path local = Files.writeString(dir.resolve("local"), "old");
        Path remote = Files.writeString(dir.resolve("remote"), "new");
        assertTrue(run(local, remote));
        assertEquals("new", Files.readString(local));
        // The remote keeps its contents, so the update copies rather than moves.
        assertEquals("new", Files.readString(remote));
    }

    @Test
    void copiesRemoteWhenNoLocalFile() throws Exception {
        Path local = dir.resolve("local");
        // Only the resulting local file is checked; the returned flag is ignored.
        run(local, Files.writeString(dir.resolve("remote"), "new"));
        assertEquals("new", Files.readString(local));
    }

    @Test
    void keepsLocalFileWhenRemoteMissing() throws Exception {
        Path local = Files.writeString(dir.resolve("local"), "old");
        assertFalse(run(local, dir.resolve("missing")));
        assertEquals("old", Files.readString(local));
    }

    @Test
    void givesUpWhenLocalFileCannotBeDeleted() throws Exception {
        // A non-empty directory gives a local path that a plain delete refuses.
        Path local = Files.createDirectory(dir.resolve("local"));
        Files.writeString(local.resolve("kept"), "old");
        Path remote = Files.writeString(dir.resolve("remote"), "new");
        // The preemptive timeout fails the test if start does not return within five seconds.
        assertFalse(assertTimeoutPreemptively(Duration.ofSeconds(5), () -> run(local, remote)));
        assertEquals("old", Files.readString(local.resolve("kept")));
    }
}
