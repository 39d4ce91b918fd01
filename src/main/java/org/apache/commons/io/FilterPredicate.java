/*
 * Adapts two int tests to an IntPredicate, keyed by a type code and one untyped object. Type 0
 * treats the object as a FileSystem and asks FileSystem.b about the int; any other type treats it
 * as a Set and asks CharacterSetFilterReader.c. and, or and negate keep IntPredicate's defaults,
 * so combined predicates still call test.
 */
package org.apache.commons.io;


import java.util.Set;
import java.util.function.IntPredicate;

import org.apache.commons.io.input.CharacterSetFilterReader;

public final class FilterPredicate implements IntPredicate {
    
    public final int type;
    public final Object object;
    
    public FilterPredicate(final Object object, final int type) {
        this.type = type;
        this.object = object;
    }

    @Override
    public IntPredicate and(final IntPredicate other) {
        return IntPredicate.super.and(other);
    }

    @Override
    public IntPredicate negate() {
        switch (type) {
            case 0:
                return IntPredicate.super.negate();
            default:
                return IntPredicate.super.negate();
        }
    }

    @Override
    public IntPredicate or(final IntPredicate other) {
        return IntPredicate.super.or(other);
    }
    
    @Override
    public boolean test(final int i) {
        // The object must match the branch's cast. A mismatch fails with ClassCastException when
        // test is first called, not at construction.
        switch (type) {
            case 0:
                return FileSystem.b((FileSystem)object, i);
            default:
                return CharacterSetFilterReader.c((Set)object, i);
        }
    }

}
