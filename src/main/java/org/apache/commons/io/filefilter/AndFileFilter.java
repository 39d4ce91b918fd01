/*
 * Combines filters with logical AND, evaluated in the order they were added.
 */
package org.apache.commons.io.filefilter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.apache.commons.io.AddConsumer;
import org.apache.commons.io.ValueFunction;

/**
 * Accepts a file that all of its filters accept.
 */
public class AndFileFilter implements IOFileFilter {
    private final List<IOFileFilter> fileFilters = new ArrayList<>();

    public AndFileFilter(IOFileFilter... fileFilters) {
        Stream.of(fileFilters).map(new ValueFunction(1)).forEach(new AddConsumer(this, 2));
    }

    /**
     * Filters may still be added after construction.
     */
    public void addFileFilter(IOFileFilter fileFilter) {
        fileFilters.add(fileFilter);
    }

    @Override
    public boolean accept(File file) {
        // Unlike a bare allMatch, an empty filter list rejects every file; otherwise the first
        // rejecting filter stops the check.
        return !fileFilters.isEmpty() && fileFilters.stream().allMatch(filter -> filter.accept(file));
    }
}
