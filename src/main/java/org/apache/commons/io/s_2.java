/*
 * A predicate whose test is chosen by kind. Kind 0 checks the stored string for equality, kind 1
 * hands it with an IOCase argument to IOCase.a, and any other kind hands both strings to
 * WildcardFilter.b.
 */
package org.apache.commons.io;

import java.util.function.Predicate;

import org.apache.commons.io.filefilter.WildcardFilter;

public final class s_2 implements Predicate {
    // Selects which test this predicate performs.
    public final int a;
    public final String b;

    @Override
    public Predicate and(Predicate p) {
        return Predicate.super.and(p);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate p) {
        return Predicate.super.or(p);
    }

    @Override
    public boolean test(Object t) {
        switch (this.a) {
            case 0:
                // The call is equals on the stored string, so a null argument gives false, but a
                // null stored value throws NullPointerException.
                return this.b.equals((String) t);
            case 1:
                return IOCase.a(this.b, (IOCase) t);
            default:
                return WildcardFilter.b(this.b, (String) t);
        }
    }

    public s_2(String value, int kind) {
        this.a = kind;
        this.b = value;
    }
}
