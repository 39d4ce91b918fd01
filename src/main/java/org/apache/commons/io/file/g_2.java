package org.apache.commons.io.file;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Files.walk as a function body.
 */
public final class g_2 {
    private g_2() {}

    /** The paths of the tree under a path, itself first; the caller closes the stream. */
    public static Stream<Path> a(Path path, FileVisitOption[] options) throws IOException {
        // Links are followed only when FOLLOW_LINKS is among the options. Errors after the stream
        // opens arrive as UncheckedIOException.
        return Files.walk(path, options);
    }
}
