package org.apache.commons.io.file;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Files.lines as a function body.
 */
public final class f_2 {
    private f_2() {}

    /** The lines of a file, read lazily; the caller closes the stream. */
    public static Stream<String> a(Path path, Charset charset) throws IOException {
        // A decoding or read error during iteration arrives as UncheckedIOException, not
        // IOException.
        return Files.lines(path, charset);
    }
}
