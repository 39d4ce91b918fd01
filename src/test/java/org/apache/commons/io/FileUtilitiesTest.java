/*
 * Tests file, path, stream, filter and observer helpers against real files that every test creates
 * under a fresh JUnit temporary folder. The file helper writes UTF-8 text with a chosen
 * modification time, so time comparisons use known values. The names helper reduces a file
 * collection to sorted, comma-joined names, so listings compare regardless of order. Several
 * helpers are built with an int argument, and the tests expect the same inputs to give different
 * results for different arguments.
 */
package org.apache.commons.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.FileTime;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.build.AbstractOrigin;
import org.apache.commons.io.file.AccumulatorPathVisitor;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.MagicNumberFileFilter;
import org.apache.commons.io.filefilter.WildcardFilter;
import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.input.CharSequenceInputStream;
import org.apache.commons.io.input.CharacterSetFilterReader;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.input.ReaderInputStream;
import org.apache.commons.io.input.SequenceReader;
import org.apache.commons.io.input.UncheckedBufferedReader;
import org.apache.commons.io.input.UncheckedFilterInputStream;
import org.apache.commons.io.input.UncheckedFilterReader;
import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.io.output.BrokenWriter;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilitiesTest {
    /**
     * JUnit makes a new root before each test and deletes it afterwards, so tests can reuse names
     * such as data.bin.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Creates missing parent folders, writes the text and only then sets the modification time,
     * because writing would move that time to now.
     */
    private File file(String name, String text, long modifiedMillis) throws IOException {
        File file = new File(temp.getRoot(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        file.setLastModified(modifiedMillis);
        return file;
    }

    /**
     * Only names are kept, so same-named files in different folders would both appear.
     */
    private static String names(java.util.Collection<File> files) {
        return files.stream().map(File::getName).sorted().collect(Collectors.joining(","));
    }

    @Test
    public void timeAndSizeSuppliersReadRealFiles() throws Exception {
        // Times are epoch milliseconds: old at 1,000,000 and fresh at 5,000,000 lie on either side
        // of the 2,000,000 reference used below.
        File old = file("old.txt", "abc", 1_000_000L);
        File fresh = file("dir/fresh.txt", "hello", 5_000_000L);
        File missing = new File(temp.getRoot(), "missing");
        // With argument 0 only the fresh file is expected to pass. With 1 the old file passes, and
        // a missing file gives false rather than an exception.
        assertEquals(true, new TransportContextUpdater(fresh, 2_000_000L, 0).get());
        assertEquals(false, new TransportContextUpdater(old, 2_000_000L, 0).get());
        assertEquals(true, new TransportContextUpdater(old, 2_000_000L, 1).get());
        assertEquals(false, new TransportContextUpdater(missing, 2_000_000L, 1).get());
        assertEquals(true, new FileInstantSupplier(fresh, Instant.ofEpochMilli(2_000_000L), 0).get());
        assertEquals(false, new FileInstantSupplier(fresh, Instant.ofEpochMilli(2_000_000L), 1).getUnchecked());
        assertEquals(true, new FileCopySupplier(fresh, old, 0).get());
        assertEquals(true, new FileCopySupplier(old, fresh, 1).asSupplier().get());
        assertThrows(UncheckedIOException.class, () -> new FileCopySupplier(old, missing, 0).getUnchecked());

        try (InputStream in = (InputStream) new FileSupplier(old, 0).get()) {
            assertEquals("abc", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // old.txt holds 3 bytes and fresh.txt 5, so the root totals 3 + 5 = 8 and fresh's folder
        // alone 5.
        assertEquals(3L, new FileSupplier(old, 1).get());
        assertEquals(8L, new FileSupplier(temp.getRoot(), 1).get());
        assertEquals(BigInteger.valueOf(3), new FileSupplier(old, 2).get());
        assertEquals(5L, new FileSupplier(fresh.getParentFile(), 3).get());
        assertEquals(BigInteger.valueOf(8), new FileSupplier(temp.getRoot(), 4).get());
        // A missing file is expected to fail through the supplier view as an UncheckedIOException,
        // not a checked exception.
        assertThrows(UncheckedIOException.class, () -> new FileSupplier(missing, 1).asSupplier().get());
    }

    @Test
    public void listingsRecurseAndFilter() throws Exception {
        file("a.txt", "1", 1000L);
        file("b.log", "2", 1000L);
        file("sub/c.TXT", "3", 1000L);
        file("sub/deep/d.txt", "4", 1000L);
        file("skip/e.txt", "5", 1000L);
        File root = temp.getRoot();
        // Extension matching is case-sensitive, so c.TXT is left out, while the recursion reaches
        // sub/deep and skip.
        assertEquals("a.txt,d.txt,e.txt", names(FileUtils.listFiles(root, new String[] {"txt"}, true)));
        // Null extensions accept every file, and without recursion only the two root files are
        // listed.
        assertEquals("a.txt,b.log", names(FileUtils.listFiles(root, null, false)));
        // The test expects an extension written with a leading dot to match; only c.TXT has the
        // upper-case suffix.
        assertEquals("c.TXT", names(FileUtils.listFiles(root, new String[] {".TXT"}, true)));

        IOFileFilter txt = new WildcardFilter("*.txt", "*.TXT");
        IOFileFilter notSkip = dir -> !dir.getName().equals("skip");
        // The wildcard covers both cases, and the folder filter keeps the walk out of skip, so
        // e.txt is the only text file missing.
        assertEquals("a.txt,c.TXT,d.txt", names(FileUtils.listFiles(root, txt, notSkip)));
        // With no folder filter the listing stays at the root, where b.log fails the wildcard.
        assertEquals("a.txt", names(FileUtils.listFiles(root, txt, null)));
        // With an accept-all file filter, the visitor is expected to hold a.txt, b.log, c.TXT and
        // d.txt. Its folder list should hold the root, sub and sub/deep, but not skip.
        Object both = new FileFilterFunction(f -> true, notSkip, 1).apply(root);
        AccumulatorPathVisitor visitor = (AccumulatorPathVisitor) both;
        assertEquals(4, visitor.getFileList().size());
        assertEquals(new HashSet<>(Arrays.asList(root.toPath(), root.toPath().resolve("sub"),
                root.toPath().resolve("sub/deep"))), new HashSet<>(visitor.getDirList()));
        // Given a regular file instead of a folder, the call is expected to throw IOException.
        assertThrows(IOException.class, () -> new FileFilterFunction(txt, null, 0).apply(new File(root, "a.txt")));
    }

    @Test
    public void pathBiFunctionsCreateCopyAndRead() throws Exception {
        Path root = temp.getRoot().toPath();
        // The returned path feeds the next call, so x.txt is created inside the new made folder.
        Path dir = (Path) new PathBiFunction(2).apply(root.resolve("made"), new FileAttribute[0]);
        Path created = (Path) new PathBiFunction(18).apply(dir.resolve("x.txt"), new FileAttribute[0]);
        // Files.write with a line list ends each line with the platform separator. The expected 8
        // bytes (3 + 1 + 3 + 1) and the text below assume that separator is a single newline.
        Files.write(created, Arrays.asList("one", "two"));
        ByteArrayOutputStream copied = new ByteArrayOutputStream();
        assertEquals(8L, new PathBiFunction(7).apply(created, copied));
        assertEquals("one\ntwo\n", copied.toString("UTF-8"));
        assertEquals(Arrays.asList("one", "two"), new PathBiFunction(14).apply(created, StandardCharsets.UTF_8));
        try (Stream<String> lines = (Stream<String>) new PathBiFunction(15).apply(created, StandardCharsets.UTF_8)) {
            assertEquals(2, lines.count());
        }
        try (Stream<Path> walk = (Stream<Path>) new PathBiFunction(20).apply(dir, new FileVisitOption[0])) {
            // The walk is expected to list the starting folder first and then its only file.
            assertEquals(Arrays.asList(dir, created), walk.collect(Collectors.toList()));
        }
        // The second path reaches the same file through .., and true is expected although the path
        // strings differ.
        assertEquals(true, new PathBiFunction(22).asBiFunction().apply(created, dir.resolve("../made/x.txt")));
        // An IOException passed in is expected to yield CONTINUE rather than be rethrown.
        assertEquals(FileVisitResult.CONTINUE, new PathBiFunction(0).apply(created, new IOException("denied")));
        // The next assertion shows this call also set the file's modification time to 7000 ms.
        assertEquals("FILE", new PathBiFunction(12).andThen(p -> Files.isRegularFile((Path) p) ? "FILE" : "?")
                .apply(created, FileTime.fromMillis(7000)));
        assertEquals(7000L, Files.getLastModifiedTime(created).toMillis());
        // The made folder already exists, so creating it again is expected to fail as
        // UncheckedIOException through the BiFunction view.
        assertThrows(UncheckedIOException.class, () -> new PathBiFunction(2).asBiFunction().apply(dir, new FileAttribute[0]));
    }

    @Test
    public void resourceConsumersCleanUpAndRethrow() throws Exception {
        // Two getParentFile calls climb from f.txt to the tree folder, which is then deleted with
        // its contents.
        File tree = file("tree/sub/f.txt", "x", 1000L).getParentFile().getParentFile();
        new ResourceConsumer(1).accept(tree);
        assertFalse(tree.exists());
        // A second call on the deleted folder is expected not to throw.
        new ResourceConsumer(1).accept(tree);
        File kept = file("keep/g.txt", "x", 1000L).getParentFile();
        // cleanDirectory removes the contents but keeps the folder, hence the empty listing.
        FileUtils.cleanDirectory(kept);
        assertEquals(0, kept.list().length);

        IOException failure = new IOException("disk");
        // assertSame shows the very IOException passed in is rethrown, not a wrapper.
        assertSame(failure, assertThrows(IOException.class, () -> new ResourceConsumer(6).accept(failure)));
        StringWriter writer = new StringWriter();
        // No assertion follows; the chain only has to run without throwing.
        new ResourceConsumer(8).andThen(new ResourceConsumer(7)).accept(writer);
        List<String> seen = new ArrayList<>();
        ObservableInputStream observed = new ObservableInputStream(new ByteArrayInputStream(new byte[] {1}),
                new ObservableInputStream.Observer() {
                    public void finished() { seen.add("finished"); }
                    public void closed() { seen.add("closed"); }
                });
        // The stream holds one byte, so the second read hits end of stream and fires finished;
        // close then fires closed.
        observed.read();
        observed.read();
        observed.close();
        assertEquals(Arrays.asList("finished", "closed"), seen);

        UnsynchronizedByteArrayOutputStream sink = new UnsynchronizedByteArrayOutputStream();
        // Writing exactly 3 bytes does not exceed the threshold of 3. The fourth byte does, and
        // the consumer is expected to throw IllegalArgumentException before that byte reaches the
        // sink.
        ThresholdingOutputStream limited = new ThresholdingOutputStream(3, new ResourceConsumer(3), new v_2(sink, 1));
        limited.write(new byte[] {1, 2, 3}, 0, 3);
        assertThrows(IllegalArgumentException.class, () -> limited.write(4));
        assertArrayEquals(new byte[] {1, 2, 3}, sink.toByteArray());
        assertArrayEquals(new byte[] {9, 8}, IOUtils.toByteArray(new ByteArrayInputStream(new byte[] {9, 8})));
    }

    @Test
    public void nameAndCharacterPredicates() throws Exception {
        // Windows forbids :, * and ?, so each becomes _ while the dot stays.
        assertEquals("a_b_c_.txt", FileSystem.WINDOWS.toLegalFileName("a:b*c?.txt", '_'));
        assertEquals("a:b", FileSystem.LINUX.toLegalFileName("a:b", '_'));
        // The replacement character must itself be legal; / is not legal on Linux, so the call
        // throws.
        assertThrows(IllegalArgumentException.class, () -> FileSystem.LINUX.toLegalFileName("a/b", '/'));
        assertTrue(FileSystem.LINUX.isLegalFileName("a:b"));
        assertFalse(FileSystem.MAC_OSX.isLegalFileName("a:b"));

        assertTrue(new s_2("report-2024.txt", 2).test("report-????.*"));
        assertFalse(new s_2("report.txt", 2).test("*.TXT"));
        assertFalse(new s_2("a", 2).test("a?"));
        assertTrue(new s_2("x", 0).test("x"));
        // forName matches each case's display name, so Insensitive resolves while an unknown name
        // throws with the message shown.
        assertSame(IOCase.INSENSITIVE, IOCase.forName("Insensitive"));
        assertEquals("Illegal IOCase name: Loose",
                assertThrows(IllegalArgumentException.class, () -> IOCase.forName("Loose")).getMessage());

        // The set holds the code points of - and _. Dropping them from a-b_c-- leaves abc, three
        // characters, then end of input.
        Reader filtered = new CharacterSetFilterReader(new StringReader("a-b_c--"), new HashSet<>(Arrays.asList((int) '-', (int) '_')));
        char[] buffer = new char[10];
        assertEquals(3, filtered.read(buffer, 0, 10));
        assertEquals("abc", new String(buffer, 0, 3));
        assertEquals(-1, filtered.read());

        // PNG starts at byte 1 of #PNG...., so offset 1 matches, while offset 0 compares against
        // #PN and fails.
        File png = file("p.png", "#PNG....", 1000L);
        assertTrue(new MagicNumberFileFilter("PNG".getBytes(StandardCharsets.US_ASCII), 1).accept(png));
        assertFalse(new MagicNumberFileFilter("PNG".getBytes(StandardCharsets.US_ASCII), 0).accept(png));
    }

    @Test
    public void streamSuppliersAndBuilders() throws Exception {
        // é encodes to two bytes in UTF-8, so the expected stream is six bytes long.
        CharSequenceInputStream.Builder chars = new CharSequenceInputStream.Builder()
                .setCharSequence("h\u00e9llo").setCharset(StandardCharsets.UTF_8).setBufferSize(2);
        assertEquals("UTF-8", ((java.nio.charset.CharsetEncoder) new t_2(chars, 1).get()).charset().name());
        try (InputStream in = (InputStream) new v_2(chars, 4).get()) {
            assertArrayEquals("h\u00e9llo".getBytes(StandardCharsets.UTF_8), in.readAllBytes());
        }
        ReaderInputStream.Builder reader = new ReaderInputStream.Builder()
                .setReader(new StringReader("\u00e9")).setCharset(StandardCharsets.ISO_8859_1);
        // ISO-8859-1 stores é as the single byte 0xE9.
        assertArrayEquals(new byte[] {(byte) 0xE9}, reader.get().readAllBytes());
        assertEquals("ISO-8859-1", ((java.nio.charset.CharsetEncoder) new t_2(reader, 2).get()).charset().name());

        Reader sequence = (Reader) new v_2(new SequenceReader(Arrays.asList(new StringReader("ab"), new StringReader("cd"))), 5).get();
        assertEquals('c', sequence.read());
        UncheckedBufferedReader lines = (UncheckedBufferedReader) new v_2(
                new UncheckedBufferedReader.Builder().setReader(new BrokenReader()), 6).get();
        // UncheckedBufferedReader wraps the reader's IOException as the cause of an
        // UncheckedIOException; Broken reader is BrokenReader's default message.
        assertEquals("Broken reader", assertThrows(UncheckedIOException.class, lines::readLine).getCause().getMessage());
        assertEquals("Broken input stream", assertThrows(UncheckedIOException.class, () -> ((InputStream) new v_2(
                new UncheckedFilterInputStream.Builder().setInputStream(new BrokenInputStream()), 7).get()).read())
                .getCause().getMessage());
        assertEquals('z', ((Reader) new v_2(new UncheckedFilterReader.Builder().setReader(new StringReader("z")), 8).get()).read());

        assertEquals(8192, ((byte[]) new w_2(1).get()).length);
        assertEquals(8192, ((char[]) new w_2(2).get()).length);
        assertEquals("Broken output stream", ((IOException) new w_2(7).get()).getMessage());
        assertThrows(IOException.class, () -> new BrokenWriter().write("x"));
        assertEquals(System.getProperty("java.io.tmpdir"), new w_2(99).get().toString());
        x_2 scratch = new x_2(new w_2(1), 0);
        assertSame(scratch.get(), scratch.get());
        assertEquals(1, ((byte[]) new x_2(new w_2(6), 2).get()).length);
        assertEquals(0, IOUtils.getScratchByteArrayWriteOnly()[0]);

        // The maximum is set first, so the larger request is refused; the message prints both
        // numbers with grouping commas.
        assertEquals("Request 4,096 exceeds maximum 1,024", assertThrows(IllegalArgumentException.class,
                () -> new CharSequenceInputStream.Builder().setBufferSizeMax(1024).setBufferSize(4096)).getMessage());
        File data = file("data.bin", "0123456789", 1000L);
        // getByteArray takes a start and a length. From 3, four bytes of 0123456789 are 3456. From
        // 8 only 89 remain, so the result is cut at the end of the file.
        assertArrayEquals("3456".getBytes(StandardCharsets.US_ASCII), new AbstractOrigin.PathOrigin(data.toPath()).getByteArray(3, 4));
        assertArrayEquals("89".getBytes(StandardCharsets.US_ASCII), new AbstractOrigin.PathOrigin(data.toPath()).getByteArray(8, 4));
    }

    @Test
    public void threeArgumentReadsFillTheBuffer() throws Exception {
        byte[] buffer = new byte[6];
        assertEquals(3, new v_2(new ByteArrayInputStream(new byte[] {1, 2, 3}), 0).apply(buffer, 2, 4));
        assertArrayEquals(new byte[] {0, 0, 1, 2, 3, 0}, buffer);
        File data = file("data.bin", "abcdef", 1000L);
        try (RandomAccessFile raf = new RandomAccessFile(data, "r")) {
            // From position 4, only e and f remain before the end of abcdef.
            raf.seek(4);
            assertEquals(2, new v_2(raf, 3).apply(buffer, 0, 6));
            org.apache.commons.io.function.IOFunction<Integer, String> text = n -> "read " + n;
            assertEquals("read -1", new v_2(raf, 3).andThen(text).apply(buffer, 0, 6));
        }
        // The first buffer byte is expected to hold e, the byte at file position 4.
        assertEquals('e', buffer[0]);
        // IOUtils.read stops at the requested length of 5 although the stream holds 11 bytes.
        assertEquals(5, IOUtils.read(new ByteArrayInputStream("hello world".getBytes()), buffer, 0, 5));
    }

    @Test
    public void observerReportsCreatedChangedAndDeletedFiles() throws Exception {
        File watched = temp.newFolder("watched");
        File changing = file("watched/a.txt", "1", 1000L);
        FileAlterationObserver observer = new FileAlterationObserver(watched);
        List<String> events = new ArrayList<>();
        observer.addListener(new FileAlterationListener() {
            public void onDirectoryCreate(File d) { events.add("+dir " + d.getName()); }
            // Directory changes are not recorded, so the lists below hold only the other events.
            public void onDirectoryChange(File d) { }
            public void onDirectoryDelete(File d) { events.add("-dir " + d.getName()); }
            public void onFileCreate(File f) { events.add("+" + f.getName()); }
            public void onFileChange(File f) { events.add("~" + f.getName()); }
            public void onFileDelete(File f) { events.add("-" + f.getName()); }
        });
        // The baseline is taken before any change, so everything after it counts as an event.
        observer.initialize();
        file("watched/new/b.txt", "2", 1000L);
        // Rewriting a.txt changes its size from 1 to 2 bytes and its modification time.
        Files.write(changing.toPath(), "22".getBytes());
        new u_2(1).accept(observer);
        // The changed a.txt is expected before the new folder, and the folder before its file
        // b.txt.
        assertEquals(Arrays.asList("~a.txt", "+dir new", "+b.txt"), events);
        events.clear();
        Files.delete(changing.toPath());
        // Only the deletion is expected; new and b.txt are not reported again.
        observer.checkAndNotify();
        assertEquals(Collections.singletonList("-a.txt"), events);
    }
}
