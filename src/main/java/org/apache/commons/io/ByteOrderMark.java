package org.apache.commons.io;

/**
 * A byte order mark: the bytes that start a text in a given encoding.
 */
public class ByteOrderMark {
    private final String charsetName;
    private final int[] bytes;

    public ByteOrderMark(String charsetName, int... bytes) {
        if (charsetName == null || charsetName.isEmpty() || bytes.length == 0) {
            throw new IllegalArgumentException("A byte order mark needs a charset name and at least one byte");
        }
        this.charsetName = charsetName;
        // The bytes are cloned, so later changes to the caller's array leave this mark unchanged.
        this.bytes = bytes.clone();
    }

    public int length() {
        return bytes.length;
    }
}
