package org.apache.commons.io.file;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Path utilities.
 */
public final class PathUtils {
    private PathUtils() {}

    /** The directory named by the system property java.io.tmpdir. */
    public static Path getTempDirectory() {
        // Read on each call, so a later change to the property takes effect.
        return Paths.get(System.getProperty("java.io.tmpdir"));
    }
}
