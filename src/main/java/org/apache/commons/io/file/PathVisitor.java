package org.apache.commons.io.file;

import java.nio.file.FileVisitor;
import java.nio.file.Path;

/**
 * A {@link FileVisitor} of paths.
 */
public interface PathVisitor extends FileVisitor<Path> {
}
