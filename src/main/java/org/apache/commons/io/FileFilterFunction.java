/*
 * Wraps a pair of IOFileFilters as an IOFunction on File. apply casts its argument to File and
 * hands it with both filters to FileUtils.s for type 0 or to FileUtils.u otherwise. Every
 * composition and conversion method defers to IOFunction's default, so chaining this with plain or
 * IO functions, consumers and suppliers behaves as the interface defines. Only apply reads the
 * fields.
 */
package org.apache.commons.io;

import java.io.File;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

public final class FileFilterFunction implements IOFunction {

    /**
     * Selects the FileUtils method in apply: 0 picks s, and any other value, including negatives,
     * picks u.
     */
    public final int type;
    public final IOFileFilter fileFilter1;
    public final IOFileFilter fileFilter2;

    public FileFilterFunction(final IOFileFilter fileFilter1, final IOFileFilter fileFilter2, final int type) {
        this.type = type;
        this.fileFilter1 = fileFilter1;
        this.fileFilter2 = fileFilter2;
    }
    
    @Override
    public IOConsumer andThen(final Consumer after) {
        // The composition overloads use IOFunction's defaults, one for each pairing of plain and
        // IO functional types.
        return IOFunction.super.andThen(after);
    }
    
    @Override
    public Object apply(final Object t) {
        switch (type) {
            case 0: return FileUtils.s(fileFilter1, fileFilter2, (File)t);
            default: return FileUtils.u(fileFilter1, fileFilter2, (File)t);
        }
    }

    @Override
    public Function asFunction() {
        // Both cases return the same default; the type code only matters in apply.
        switch (type) {
            case 0: return IOFunction.super.asFunction();
            default: return IOFunction.super.asFunction();
        }
    }

    @Override
    public IOFunction compose(final Function before) {
        return IOFunction.super.compose(before);
    }

    @Override public IOConsumer andThen(final IOConsumer after) {
        return IOFunction.super.andThen(after);
    }

    @Override public IOFunction compose(final IOFunction before) {
        return IOFunction.super.compose(before);
    }


    @Override public IOFunction andThen(final Function after) {
        return IOFunction.super.andThen(after);
    }

    @Override public IOSupplier compose(final Supplier before) {
        return IOFunction.super.compose(before);
    }
    
    /**
     * andThen_3 is an IOFunction method of that name, overridden here only to keep its default.
     */
    @Override public IOFunction andThen_3(final IOFunction after) {
        return IOFunction.super.andThen_3(after);
    }

    @Override
    public IOSupplier compose(final IOSupplier before) {
        return IOFunction.super.compose(before);
    }


}
