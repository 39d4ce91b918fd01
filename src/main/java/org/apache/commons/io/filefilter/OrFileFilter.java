/*
 * Combines filters with logical OR, checking them in the order they were added.
 */
package org.apache.commons.io.filefilter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.apache.commons.io.AddConsumer;
import org.apache.commons.io.ValueFunction;

/**
 * Accepts a file that any of its filters accepts.
 */
public class OrFileFilter implements IOFileFilter {
    private final List<IOFileFilter> fileFilters = new ArrayList<>();

    public OrFileFilter(IOFileFilter... fileFilters) {
        Stream.of(fileFilters).map(new ValueFunction(1)).forEach(new AddConsumer(this, 3));
    }

    /**
     * Filters may be added after construction.
     */
    public void addFileFilter(IOFileFilter fileFilter) {
        fileFilters.add(fileFilter);
    }

    @Override
    public boolean accept(File file) {
        // Stops at the first accepting filter; with no filters anyMatch is false, so every file is
        // rejected.
        return fileFilters.stream().anyMatch(filter -> filter.accept(file));
    }
}
