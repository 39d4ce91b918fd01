package org.apache.commons.io.monitor;

import java.io.File;

/**
 * The last seen state of a file or directory, with the entries under a directory.
 */
public class FileEntry {
    /**
     * Shared empty array, so a new entry has no children without allocating.
     */
    static final FileEntry[] EMPTY_ENTRIES = {};

    private final File file;
    private FileEntry[] children = EMPTY_ENTRIES;
    private boolean exists;
    private boolean directory;
    private long lastModified;
    private long length;

    public FileEntry(File file) {
        this.file = file;
    }

    /** Reads the file's state again; true when it differs from the state last seen. */
    public boolean refresh(File file) {
        boolean oldExists = exists;
        boolean oldDirectory = directory;
        long oldLastModified = lastModified;
        long oldLength = length;
        exists = file.exists();
        // A missing file reads as not a directory, with lastModified and length 0. A directory's
        // length is always 0, so its size never counts as a change.
        directory = exists && file.isDirectory();
        lastModified = exists ? file.lastModified() : 0;
        length = exists && !directory ? file.length() : 0;
        // A new entry starts as missing. Its first refresh returns true only if the file exists.
        return exists != oldExists || directory != oldDirectory || lastModified != oldLastModified || length != oldLength;
    }

    public File getFile() {
        return file;
    }

    public boolean isDirectory() {
        return directory;
    }

    public FileEntry[] getChildren() {
        return children;
    }

    public void setChildren(FileEntry[] children) {
        this.children = children;
    }
}
