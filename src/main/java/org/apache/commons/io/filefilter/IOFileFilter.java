package org.apache.commons.io.filefilter;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;

/**
 * A file filter that is both a {@link FileFilter} and a {@link FilenameFilter}.
 */
@FunctionalInterface
public interface IOFileFilter extends FileFilter, FilenameFilter {
    @Override
    boolean accept(File file);

    @Override
    default boolean accept(File dir, String name) {
        // Lets a lambda over File, such as File::isFile, serve as a FilenameFilter as well.
        return accept(new File(dir, name));
    }
}
