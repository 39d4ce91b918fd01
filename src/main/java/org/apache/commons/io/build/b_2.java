/*
 * Wraps an AbstractStreamBuilder as an IntUnaryOperator: each applyAsInt passes the held builder
 * and the operand to the static AbstractStreamBuilder.a and returns its int.
 */
package org.apache.commons.io.build;

import java.util.function.IntUnaryOperator;

public final class b_2 implements IntUnaryOperator {
    public final AbstractStreamBuilder a;

    @Override
    public IntUnaryOperator andThen(IntUnaryOperator after) {
        return IntUnaryOperator.super.andThen(after);
    }

    @Override
    public int applyAsInt(int operand) {
        return AbstractStreamBuilder.a(this.a, operand);
    }

    @Override
    public IntUnaryOperator compose(IntUnaryOperator before) {
        return IntUnaryOperator.super.compose(before);
    }

    /**
     * The builder is kept in a final field, so the operator stays bound to this one builder for
     * its whole life.
     */
    public b_2(AbstractStreamBuilder builder) {
        this.a = builder;
    }
}
