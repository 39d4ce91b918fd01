/*
 * Tracks a directory tree as a tree of FileEntry snapshots. initialize records the present state
 * without telling anyone. Each checkAndNotify lists the tree again, compares each directory's
 * sorted files with its stored children, fires create, change and delete calls, and stores the new
 * children for the next pass. Existing entries are descended into whether or not they changed, so
 * changes deep in the tree are found.
 */
package org.apache.commons.io.monitor;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import org.apache.commons.io.FileActionConsumer;
import org.apache.commons.io.IntFileFunction;

/**
 * Watches a directory tree: each checkAndNotify compares it with the state seen before and tells
 * the listeners what was created, changed or deleted.
 */
public class FileAlterationObserver {
    private final FileEntry rootEntry;
    private final List<FileAlterationListener> listeners = new CopyOnWriteArrayList<>();

    public FileAlterationObserver(File directory) {
        this.rootEntry = new FileEntry(directory);
    }

    public void addListener(FileAlterationListener listener) {
        listeners.add(listener);
    }

    /** Takes the present state as the one to compare with. */
    public void initialize() {
        rootEntry.refresh(rootEntry.getFile());
        // Builds the whole subtree of entries at once without firing events, so files already
        // present are not reported as created.
        rootEntry.setChildren(listEntries(rootEntry.getFile()));
    }

    public void checkAndNotify() {
        File root = rootEntry.getFile();
        if (root.exists()) {
            checkAndNotify(rootEntry, rootEntry.getChildren(), listFiles(root));
        } else if (rootEntry.getChildren().length > 0) {
            checkAndNotify(rootEntry, rootEntry.getChildren(), new File[0]);
        }
    }

    private void checkAndNotify(FileEntry parent, FileEntry[] previous, File[] files) {
        FileEntry[] current = new FileEntry[files.length];
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // Matching is by File equality against all previous entries. Example: previous [a, b]
            // and files [b, c] keep and refresh b, create c and report a deleted, leaving children
            // [b, c].
            FileEntry entry = Arrays.stream(previous).filter(e -> e.getFile().equals(file)).findFirst().orElse(null);
            if (entry == null) {
                entry = createEntry(file);
                // A new entry already holds its full subtree, so fireOnCreate reports it and every
                // entry below it.
                fireOnCreate(entry);
            } else {
                if (entry.refresh(file)) {
                    // A change seen by refresh hands each listener to a FileActionConsumer built
                    // from the entry and the file.
                    listeners.forEach(new FileActionConsumer(1, entry, file));
                }
                checkAndNotify(entry, entry.getChildren(), listFiles(file));
            }
            current[i] = entry;
        }
        for (FileEntry entry : previous) {
            if (Arrays.stream(files).noneMatch(entry.getFile()::equals)) {
                // Only the vanished entry itself is reported; unlike on creation, its children get
                // no events.
                fireOnDelete(entry);
            }
        }
        // Entries missing from the listing are dropped here, so a deleted file is reported once.
        parent.setChildren(current);
    }

    private FileEntry createEntry(File file) {
        FileEntry entry = new FileEntry(file);
        entry.refresh(file);
        entry.setChildren(listEntries(file));
        return entry;
    }

    private FileEntry[] listEntries(File directory) {
        return (FileEntry[]) Stream.of(listFiles(directory)).map(this::createEntry).toArray(new IntFileFunction(2));
    }

    private static File[] listFiles(File file) {
        // Plain files, and directories for which listFiles returns null, give an empty array.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children == null) {
            return new File[0];
        }
        // Sorting by path fixes the order in which entries are stored and events fire.
        Arrays.sort(children);
        return children;
    }

    private void fireOnCreate(FileEntry entry) {
        for (FileAlterationListener listener : listeners) {
            if (entry.isDirectory()) {
                listener.onDirectoryCreate(entry.getFile());
            } else {
                listener.onFileCreate(entry.getFile());
            }
        }
        Stream.of(entry.getChildren()).forEach(this::fireOnCreate);
    }

    private void fireOnDelete(FileEntry entry) {
        for (FileAlterationListener listener : listeners) {
            if (entry.isDirectory()) {
                listener.onDirectoryDelete(entry.getFile());
            } else {
                listener.onFileDelete(entry.getFile());
            }
        }
    }

    /** Tells a listener of a changed file or directory. */
    public static void d(FileEntry entry, File file, FileAlterationListener listener) {
        if (entry.isDirectory()) {
            listener.onDirectoryChange(file);
        } else {
            listener.onFileChange(file);
        }
    }

    public static FileEntry[] g(int size) {
        return new FileEntry[size];
    }
}
