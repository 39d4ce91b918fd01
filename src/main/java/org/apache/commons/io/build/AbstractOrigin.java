package org.apache.commons.io.build;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Path;

import org.apache.commons.io.RandomAccessFiles;
import org.apache.commons.io.function.Erase;

/**
 * Where a stream's data comes from.
 */
public abstract class AbstractOrigin<T> {
    final T origin;

    protected AbstractOrigin(T origin) {
        this.origin = origin;
    }

    /** A file given by its path. */
    public static class PathOrigin extends AbstractOrigin<Path> {
        public PathOrigin(Path origin) {
            super(origin);
        }

        /** Up to length bytes of the file from the position. */
        public byte[] getByteArray(long position, int length) throws IOException {
            // Opened read-only and closed on every exit, including a failed read.
            try (RandomAccessFile raf = new RandomAccessFile(origin.toFile(), "r")) {
                return (byte[]) new a(position, length).apply(raf);
            }
        }

        /** Reads from the open file; an IOException passes unchanged. */
        public static byte[] a(long position, int length, RandomAccessFile raf) {
            try {
                return RandomAccessFiles.read(raf, position, length);
            } catch (IOException e) {
                // Rethrown unchecked so the read can run as a function. The caller of getByteArray
                // still sees the original IOException.
                throw Erase.rethrow(e);
            }
        }
    }
}
