/*
 * Applies one of three unrelated conversions by type code: 0 hands a String to FileUtils.m, 1
 * returns an IOFileFilter after rejecting null, and any other type returns a ByteOrderMark's
 * length, boxed as an Integer.
 */
package org.apache.commons.io;

import java.util.Objects;

import java.util.function.Function;

import org.apache.commons.io.filefilter.IOFileFilter;

public final class ValueFunction implements Function {

    public final int type;

    public ValueFunction(final int type) {
        this.type = type;
    }
    
    @Override
    public Object apply(final Object object) {
        switch (type) {
            case 0: return FileUtils.m((String)object);
            // A null filter throws NullPointerException here instead of being returned.
            case 1: return Objects.requireNonNull((IOFileFilter)object);
            default: return ((ByteOrderMark)object).length();
        }
    }

    @Override
    public Function compose(final Function before) {
        return Function.super.compose(before);
    }

    @Override
    public Function andThen(final Function after) {
        return Function.super.andThen(after);
    }

}
