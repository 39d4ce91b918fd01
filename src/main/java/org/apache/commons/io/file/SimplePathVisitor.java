/*
 * Routes visitFileFailed for a path-based SimpleFileVisitor through an IOBiFunction chosen at
 * construction. The no-argument constructor installs a lambda that goes through the static bridge
 * and a private helper to reach SimpleFileVisitor's own visitFileFailed. The other constructor
 * takes a caller's handler in place of the default.
 */
package org.apache.commons.io.file;

import java.util.Objects;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;

import org.apache.commons.io.function.IOBiFunction;

public abstract class SimplePathVisitor extends SimpleFileVisitor<Path> implements PathVisitor {
    
    /**
     * Static bridge used by the default lambda; it lets the superclass handler run on the given
     * visitor instance.
     */
    public static FileVisitResult a(final SimplePathVisitor simplePathVisitor, final Path file, final IOException exc) throws IOException {
        return simplePathVisitor.superVisitFileFailed(file, exc);
    }

    private FileVisitResult superVisitFileFailed(final Path file, final IOException exc) throws IOException {
        return super.visitFileFailed(file, exc);
    }

    /**
     * Assigned once in each constructor and never null, because the public constructor rejects
     * null with a NullPointerException whose message is visitFileFailed.
     */
    private final IOBiFunction<Path, IOException, FileVisitResult> visitFileFailedFunction;

    public SimplePathVisitor() {
        // By default, failures are handled by SimpleFileVisitor.visitFileFailed.
        this.visitFileFailedFunction = (p, e) -> a(this, p, e);
    }

    /**
     * Lets you set the {@code visitFileFailed} method.
     *
     * @param visitFileFailedFunction the custom {@code visitFileFailed} method.
     */
    public SimplePathVisitor(final IOBiFunction<Path, IOException, FileVisitResult> visitFileFailedFunction) {
        super();
        this.visitFileFailedFunction = Objects.requireNonNull(visitFileFailedFunction, "visitFileFailed");
    }

    @Override
    public FileVisitResult visitFileFailed(final Path file, final IOException exc) throws IOException {
        // Every failed file goes through the stored function. With the default handler,
        // SimpleFileVisitor rethrows exc, so the failure reaches the caller of the walk.
        return visitFileFailedFunction.apply(file, exc);
    }
}
