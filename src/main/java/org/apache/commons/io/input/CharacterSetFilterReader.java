/*
 * Drops the characters of a set from a reader's output. The single read loops past skipped
 * characters. The array read compacts each chunk in place and reads again when the whole chunk was
 * skipped.
 */
package org.apache.commons.io.input;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.IntPredicate;

import org.apache.commons.io.FilterPredicate;

/**
 * A reader that leaves out the characters of a set.
 */
public class CharacterSetFilterReader extends FilterReader {
    private final IntPredicate skip;

    public CharacterSetFilterReader(Reader reader, Set<Integer> skip) {
        super(reader);
        // The set is copied, so later changes to the caller's set do not change what is skipped.
        this.skip = new FilterPredicate(Collections.unmodifiableSet(new HashSet<>(skip)), 1);
    }

    @Override
    public int read() throws IOException {
        int c;
        do {
            c = in.read();
        } while (c != -1 && skip.test(c));
        return c;
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        int count = in.read(buffer, offset, length);
        while (count > 0) {
            int kept = offset;
            // Kept characters move down over skipped ones. For example, "a,b" with ',' skipped
            // becomes "ab" at offset, and 2 is returned.
            for (int i = offset; i < offset + count; i++) {
                if (!skip.test(buffer[i])) {
                    buffer[kept++] = buffer[i];
                }
            }
            if (kept > offset) {
                return kept - offset;
            }
            // A chunk made only of skipped characters is read past rather than returned as 0.
            count = in.read(buffer, offset, length);
        }
        return count;
    }

    public static boolean c(Set set, int c) {
        return set.contains(Integer.valueOf(c));
    }
}
