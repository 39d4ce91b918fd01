package org.apache.commons.io;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.file.AccumulatorPathVisitor;
import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.function.Erase;

/**
 * File utilities. The short-named members are the bodies of the merged helper classes of this
 * package: each class's kind picks one of them.
 */
public class FileUtils {
    private FileUtils() {}

    /** Lists the files under a directory, optionally recursing, whose names end in one of the extensions (all files for null). */
    public static Collection<File> listFiles(File directory, String[] extensions, boolean recursive) {
        List<File> files = new ArrayList<>();
        FilenameFilter filter;
        if (extensions == null) {
            filter = (dir, name) -> true;
        } else {
            String[] suffixes = toSuffixes(extensions);
            // Suffixes keep their case, so "txt" accepts "a.txt" but not "a.TXT".
            filter = (dir, name) -> Stream.of(suffixes).anyMatch(name::endsWith);
        }
        listFiles(directory, files, recursive, filter);
        return files;
    }

    private static void listFiles(File directory, List<File> files, boolean recursive, FilenameFilter filter) {
        // This is null for a non-directory or on an I/O error. That directory then adds nothing
        // and raises no error.
        File[] children = directory.listFiles();
        if (children != null) {
            ArrayList<File> dirs = recursive ? new ArrayList<>() : null;
            Arrays.stream(children).forEach(new DirectoryListingConsumer(recursive, dirs, filter, directory, files));
            if (recursive) {
                // Subdirectories are descended only after every file of this directory is added,
                // so a directory's files come before those of its subdirectories.
                dirs.forEach(new FileActionConsumer(0, files, filter));
            }
        }
    }

    /** Sorts one child of a listed directory: a subdirectory to recurse into, or an accepted file. */
    public static void h(boolean recursive, List dirs, FilenameFilter filter, File directory, List files, File file) {
        // Without recursion a subdirectory falls through to the isFile check and is skipped.
        if (recursive && file.isDirectory()) {
            dirs.add(file);
        } else if (file.isFile() && filter.accept(directory, file.getName())) {
            files.add(file);
        }
    }

    /** The recursive step of a listing. */
    public static void o(List files, FilenameFilter filter, File directory) {
        listFiles(directory, files, true, filter);
    }

    private static String[] toSuffixes(String[] extensions) {
        return (String[]) Stream.of(Objects.requireNonNull(extensions, "extensions"))
                .map(new ValueFunction(0)).toArray(new IntFileFunction(0));
    }

    /** An extension as a suffix: ".txt" for "txt" or ".txt". */
    public static String m(String extension) {
        // An empty extension throws StringIndexOutOfBoundsException here.
        return extension.charAt(0) == '.' ? extension : "." + extension;
    }

    public static String[] n(int size) {
        return new String[size];
    }

    /**
     * Lists the files under a directory that the file filter accepts, descending into the
     * subdirectories that the directory filter accepts (none when it is null).
     */
    public static Collection<File> listFiles(File directory, IOFileFilter fileFilter, IOFileFilter dirFilter) {
        AccumulatorPathVisitor visitor = (AccumulatorPathVisitor) new FileFilterFunction(fileFilter, dirFilter, 0)
                .asFunction().apply(directory);
        return visitor.getFileList().stream().map(Path::toFile).collect(Collectors.toList());
    }

    /** The walk of listFiles: regular files only. An IOException passes unchanged. */
    public static AccumulatorPathVisitor s(IOFileFilter fileFilter, IOFileFilter dirFilter, File directory) {
        // The isFile check keeps directories out of the result even when they reach the file
        // filter.
        return listAccumulate(directory, new AndFileFilter(File::isFile, fileFilter), dirFilter);
    }

    /** The walk of a listing of files and directories. An IOException passes unchanged. */
    public static AccumulatorPathVisitor u(IOFileFilter fileFilter, IOFileFilter dirFilter, File directory) {
        return listAccumulate(directory, fileFilter, dirFilter);
    }

    private static AccumulatorPathVisitor listAccumulate(File directory, IOFileFilter fileFilter, IOFileFilter dirFilter) {
        Path root = directory.toPath();
        // A path that is missing or is not a directory is thrown as NoSuchFileException without
        // being declared.
        if (!Files.isDirectory(root)) {
            throw Erase.rethrow(new NoSuchFileException(directory.toString(), null, "not a directory"));
        }
        AccumulatorPathVisitor visitor = new AccumulatorPathVisitor(fileFilter,
                dir -> dir.equals(directory) || (dirFilter != null && dirFilter.accept(dir)), new PathBiFunction(0));
        HashSet<FileVisitOption> options = new HashSet<>();
        // Symbolic links to directories are followed into their targets.
        options.add(FileVisitOption.FOLLOW_LINKS);
        // Without a directory filter the depth is 1, so only the start directory's direct children
        // are visited.
        PathOperations.walkTree(root, options, dirFilter == null ? 1 : Integer.MAX_VALUE, visitor);
        return visitor;
    }

    /** A walk goes on past a file that cannot be visited. */
    public static FileVisitResult d(Path file, IOException exception) {
        // Returning CONTINUE skips only the failed entry, so one unreadable file does not end the
        // listing.
        return FileVisitResult.CONTINUE;
    }

    public static boolean a(File file, long timeMillis) throws IOException {
        // This means strictly after: equal times give false, and so does a missing file.
        return compareLastModified(file, FileTime.fromMillis(timeMillis)) > 0;
    }

    public static boolean e(File file, Instant instant) throws IOException {
        return compareLastModified(file, FileTime.from(instant)) > 0;
    }

    public static boolean l(File file, File reference) throws IOException {
        return compareLastModified(file, Files.getLastModifiedTime(reference.toPath())) > 0;
    }

    public static boolean k(File file, File reference) throws IOException {
        // The reference file must exist, or reading its time throws. A missing file gives false.
        return compareLastModified(file, Files.getLastModifiedTime(reference.toPath())) < 0;
    }

    public static boolean p(File file, Instant instant) throws IOException {
        return compareLastModified(file, FileTime.from(instant)) < 0;
    }

    public static boolean t(File file, long timeMillis) throws IOException {
        return compareLastModified(file, FileTime.fromMillis(timeMillis)) < 0;
    }

    /** The file's last-modified time against the given time; 0 for a file that does not exist, so it is neither newer nor older. */
    private static int compareLastModified(File file, FileTime time) throws IOException {
        Path path = file.toPath();
        return Files.exists(path) ? Files.getLastModifiedTime(path).compareTo(time) : 0;
    }

    public static InputStream q(File file) throws IOException {
        return Files.newInputStream(file.toPath());
    }

    /** The size of a file, or of all files under a directory. */
    public static long r(File file) throws IOException {
        Path path = file.toPath();
        // Checked first, so a missing path is a NoSuchFileException rather than a size of zero.
        if (!Files.exists(path)) {
            throw new NoSuchFileException(file.toString());
        }
        return Files.isDirectory(path) ? b(file) : Files.size(path);
    }

    /**
     * The BigInteger adds no range beyond the long size it wraps.
     */
    public static BigInteger i(File file) throws IOException {
        return BigInteger.valueOf(r(file));
    }

    /** The size of all files under a directory. */
    public static long b(File directory) throws IOException {
        long[] size = {0};
        // Links are not followed, so a link counts its own size. Directories add nothing. An entry
        // that cannot be read stops the walk with its IOException.
        Files.walkFileTree(directory.toPath(), new java.nio.file.SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attributes) {
                size[0] += attributes.size();
                return FileVisitResult.CONTINUE;
            }
        });
        return size[0];
    }

    public static BigInteger f(File directory) throws IOException {
        return BigInteger.valueOf(b(directory));
    }

    /** Deletes each file and directory under a directory. */
    public static void cleanDirectory(File directory) throws IOException {
        File[] children = directory.listFiles();
        // Null means the path is not a directory or could not be read. The directory itself is
        // always kept.
        if (children == null) {
            throw new IOException("Unable to list directory " + directory);
        }
        Arrays.stream(children).forEach(new ResourceConsumer(1).asConsumer());
    }

    /** Deletes a file, or a directory with all it holds; a missing file is no error. */
    public static void g(File file) throws IOException {
        Path path = file.toPath();
        // NOFOLLOW_LINKS makes a dangling symbolic link count as present, so the link itself is
        // deleted.
        if (!Files.exists(path, java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(path)) {
            // Reverse order puts each path after its children, so a/b/c comes before a/b and a/b
            // before a. This matters because Files.delete refuses a non-empty directory.
            for (Path each : paths.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                // The first failure stops the loop and leaves the remaining paths in place.
                Files.delete(each);
            }
        } catch (IOException e) {
            throw new IOException("Cannot delete file: " + file, e);
        }
    }

    /** Deletes a file, or a directory with all it holds, when the JVM exits. */
    public static void forceDeleteOnExit(File file) throws IOException {
        Objects.requireNonNull(file, "file");
        // Registered before its children. deleteOnExit removes files in reverse order of
        // registration, so children registered later go first and the directory is empty when its
        // turn comes.
        file.deleteOnExit();
        // A symbolic link is registered itself but not descended, so its target's contents
        // survive.
        if (file.isDirectory() && !Files.isSymbolicLink(file.toPath())) {
            File[] children = file.listFiles();
            if (children != null) {
                Arrays.stream(children).forEach(new ResourceConsumer(0).asConsumer());
            }
        }
    }
}
