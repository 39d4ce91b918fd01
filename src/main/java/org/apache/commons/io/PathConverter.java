/*
 * Converts a value by type code: 0 turns a Path into a File, 1 turns it into its string form, and
 * any other type uses Objects.toString, which accepts any object.
 */
package org.apache.commons.io;

import java.util.Objects;

import java.nio.file.Path;
import java.util.function.Function;

public final class PathConverter implements Function {
    
    public final int type;
    
    public PathConverter(final int type) {
        this.type = type;
    }
    
    @Override
    public Object apply(final Object path) {
        switch (type) {
            case 0: return ((Path)path).toFile();
            case 1: return ((Path)path).toString();
            // Unlike case 1, a null input gives the string "null" here instead of a
            // NullPointerException.
            default: return Objects.toString(path);
        }
    }

    @Override public Function compose(final Function before) {
        return Function.super.compose(before);
    }

    @Override public Function andThen(final Function after) {
        return Function.super.andThen(after);
    }

}
