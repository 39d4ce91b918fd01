/*
 * Concatenates readers. The current reader serves reads until it returns -1; nextReader then
 * closes it and takes the next reader from the iterator. A null current reader means the sequence
 * is exhausted, which ends both the read loop and the close loop.
 */
package org.apache.commons.io.input;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;

import org.apache.commons.io.v_2;

/**
 * Reads its readers one after the other, closing each at its end.
 */
public class SequenceReader extends Reader {
    private final Iterator<? extends Reader> readers;
    private Reader reader;

    public SequenceReader(Iterable<? extends Reader> readers) {
        this.readers = readers.iterator();
        this.reader = (Reader) new v_2(this, 5).getUnchecked();
    }

    private Reader nextReader() throws IOException {
        if (reader != null) {
            reader.close();
        }
        return readers.hasNext() ? readers.next() : null;
    }

    public static Reader b(SequenceReader sequenceReader) throws IOException {
        return sequenceReader.nextReader();
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        // A reader that ends at once is closed and skipped within the same call.
        while (reader != null) {
            int count = reader.read(buffer, offset, length);
            if (count != -1) {
                return count;
            }
            reader = nextReader();
        }
        return -1;
    }

    @Override
    public void close() throws IOException {
        // Each pass closes the current reader and takes the next, so close also closes readers
        // that were never read.
        while (reader != null) {
            reader = nextReader();
        }
    }
}
