/*
 * Wraps a FileSystem and a replacement char as an IntUnaryOperator, so a char stream can be mapped
 * one code at a time; the composition methods keep the interface defaults.
 */
package org.apache.commons.io;


import java.util.function.IntUnaryOperator;

public final class CharReplacementOperator implements IntUnaryOperator {

    public final FileSystem fileSystem;
    public final char replacement;

    public CharReplacementOperator(final FileSystem fileSystem, char replacement) {
        this.fileSystem = fileSystem;
        this.replacement = replacement;
    }

    @Override
    public IntUnaryOperator andThen( final IntUnaryOperator after ) {
        return IntUnaryOperator.super.andThen(after);
    }

    @Override
    public int applyAsInt( final int c ) {
        // The result comes only from FileSystem.a, which gets both fields and the input; this
        // class adds no logic of its own.
        return FileSystem.a(fileSystem, replacement, c);
    }

    @Override
    public IntUnaryOperator compose( final IntUnaryOperator before ) {
        return IntUnaryOperator.super.compose(before);
    }

}
