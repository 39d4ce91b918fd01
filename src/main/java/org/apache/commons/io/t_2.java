/*
 * A Supplier that dispatches on kind. Kind 0 passes the target as a String to IOCase.b, kind 1
 * passes it to CharSequenceInputStream.Builder.c, and any other kind passes it to
 * ReaderInputStream.Builder.b.
 */
package org.apache.commons.io;

import java.util.function.Supplier;

import org.apache.commons.io.input.CharSequenceInputStream;
import org.apache.commons.io.input.ReaderInputStream;

public final class t_2 implements Supplier {
    // Selects which value get() produces from the target.
    public final int a;
    public final Object b;

    @Override
    public Object get() {
        // The target's type is never checked against the kind at construction, so a mismatch only
        // appears as a ClassCastException when get runs.
        switch (this.a) {
            case 0:
                return IOCase.b((String) this.b);
            case 1:
                return CharSequenceInputStream.Builder.c((CharSequenceInputStream.Builder) this.b);
            default:
                return ReaderInputStream.Builder.b((ReaderInputStream.Builder) this.b);
        }
    }

    public t_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
