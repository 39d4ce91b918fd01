/*
 * Orders files by a fixed list of comparators taken once from an iterable, falling through to the
 * next comparator on each tie.
 */
package org.apache.commons.io.comparator;

import java.io.File;
import java.util.Comparator;
import java.util.stream.StreamSupport;

import org.apache.commons.io.IntFileFunction;

/**
 * Compares files by its comparators in turn: the first that tells them apart decides.
 */
public class CompositeFileComparator implements Comparator<File> {
    private final Comparator<File>[] delegates;

    public CompositeFileComparator(Iterable<Comparator<File>> delegates) {
        // Copied once into an array; later changes to the iterable have no effect.
        this.delegates = (Comparator<File>[]) StreamSupport.stream(delegates.spliterator(), false)
                .toArray(new IntFileFunction(1));
    }

    @Override
    public int compare(File file1, File file2) {
        for (Comparator<File> delegate : delegates) {
            int result = delegate.compare(file1, file2);
            if (result != 0) {
                return result;
            }
        }
        // Every comparator tied, or there are none: the files count as equal.
        return 0;
    }

    public static Comparator[] b(int size) {
        return new Comparator[size];
    }
}
