/*
 * Static wrappers over Files.copy and Files.walkFileTree. The walk rethrows any IOException
 * unchecked, so callers can walk a tree without a throws clause and still receive the original
 * exception.
 */
package org.apache.commons.io;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;

import org.apache.commons.io.file.AccumulatorPathVisitor;

public abstract class PathOperations {
    
    public static void copy(final Path source, final Path target, final CopyOption[] options) throws IOException {
        Files.copy(source, target, options);
    }

    
    public static void walkTree(final Path directory, final HashSet<FileVisitOption> options, final int maxDepth, final AccumulatorPathVisitor visitor) {
        try {
            Files.walkFileTree(directory, options, maxDepth, visitor);
        } catch ( IOException e ) {
            // rethrow always throws, so its return value is never used, and the IOException leaves
            // walkTree as is and undeclared.
            rethrow(e);
        }
    }

    
    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow( final Throwable throwable ) throws T {
        // The cast to T is erased at runtime, so the compiler accepts this throw without requiring
        // a checked declaration.
        throw (T) throwable;
    }

}
