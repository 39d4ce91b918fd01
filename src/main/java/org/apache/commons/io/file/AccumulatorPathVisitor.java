/*
 * A path visitor for a tree walk that records, as normalized paths, each file its file filter
 * accepts and each directory it enters; the directory filter decides at pre-visit whether a
 * directory's subtree is walked at all.
 */
package org.apache.commons.io.file;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.function.IOBiFunction;

/**
 * Collects the files that its file filter accepts and the directories that its directory filter
 * lets it enter.
 */
public class AccumulatorPathVisitor extends SimplePathVisitor {
    private final IOFileFilter fileFilter;
    private final IOFileFilter dirFilter;
    private final List<Path> dirList = new ArrayList<>();
    private final List<Path> fileList = new ArrayList<>();

    public AccumulatorPathVisitor(IOFileFilter fileFilter, IOFileFilter dirFilter,
            IOBiFunction<Path, IOException, FileVisitResult> visitFileFailed) {
        super(visitFileFailed);
        this.fileFilter = fileFilter;
        this.dirFilter = dirFilter;
    }

    public List<Path> getDirList() {
        return new ArrayList<>(dirList);
    }

    public List<Path> getFileList() {
        // Copies, so callers cannot change the collected lists.
        return new ArrayList<>(fileList);
    }

    @Override
    public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attributes) {
        // A skipped directory's files are never visited, and the walk does not call
        // postVisitDirectory for it, so it is left out of dirList.
        return dirFilter.accept(dir.toFile()) ? FileVisitResult.CONTINUE : FileVisitResult.SKIP_SUBTREE;
    }

    @Override
    public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
        // Added after its contents; normalize drops "." segments, so "a/./b" is stored as "a/b".
        dirList.add(dir.normalize());
        return super.postVisitDirectory(dir, exc);
    }

    @Override
    public FileVisitResult visitFile(Path file, BasicFileAttributes attributes) {
        if (fileFilter.accept(file.toFile())) {
            fileList.add(file.normalize());
        }
        return FileVisitResult.CONTINUE;
    }
}
