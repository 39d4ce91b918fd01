/*
 * Static pass-throughs to java.nio.file.Files and StandardOpenOption. Two methods forward
 * directory creation and delete-if-exists, and three return the int ordinal of WRITE, SYNC or
 * DSYNC.
 */
package org.apache.commons.io;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.FileAttribute;

public abstract class NioFiles {

    
    public static void createDirectory(final Path path, final FileAttribute[] attributes) throws IOException {
        Files.createDirectory(path, attributes);
    }

    
    public static int dsyncOrdinal() {
        return StandardOpenOption.DSYNC.ordinal();
    }


    public static void deleteIfExists(final Path path) throws IOException {
        // Returns quietly when the path does not exist, but Files still throws if the path is a
        // directory that is not empty.
        Files.deleteIfExists(path);
    }

    
    public static int syncOrdinal() {
        return StandardOpenOption.SYNC.ordinal();
    }


    public static int writeOrdinal() {
        return StandardOpenOption.WRITE.ordinal();
    }
    
}
