// Stand-in for the analytics SDK's evaluation error.
package com.google.android.gms.internal.measurement;

public final class P_2 extends Exception {
    public P_2(String message) {
        super(message);
    }
}
