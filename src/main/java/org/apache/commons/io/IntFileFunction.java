/*
 * Maps an int to an object through one of three static factories chosen by the type code: 0 uses
 * FileUtils.n, 1 uses CompositeFileComparator.b, and any other value uses
 * FileAlterationObserver.g.
 */
package org.apache.commons.io;

import java.util.function.IntFunction;

import org.apache.commons.io.comparator.CompositeFileComparator;
import org.apache.commons.io.monitor.FileAlterationObserver;

public final class IntFileFunction implements IntFunction {
    
    public final int type;

    public IntFileFunction(final int type) {
        this.type = type;
    }

    @Override
    public Object apply(final int value) {
        switch (type) {
            case 0: return FileUtils.n(value);
            case 1: return CompositeFileComparator.b(value);
            default: return FileAlterationObserver.g(value);
        }
    }
    
}
