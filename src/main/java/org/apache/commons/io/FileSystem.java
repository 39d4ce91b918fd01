package org.apache.commons.io;

import java.util.Arrays;

/**
 * The file systems whose file name characters differ.
 */
public enum FileSystem {
    GENERIC(new char[] {0}),
    LINUX(new char[] {0, '/'}),
    MAC_OSX(new char[] {0, '/', ':'}),
    WINDOWS(new char[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
            26, 27, 28, 29, 30, 31, '"', '*', '/', ':', '<', '>', '?', '\\', '|'});

    private final char[] illegalFileNameChars;

    FileSystem(char[] illegalFileNameChars) {
        this.illegalFileNameChars = illegalFileNameChars;
        // Sorted in place once here, because isIllegalFileNameChar uses binarySearch, which needs
        // ascending order.
        Arrays.sort(this.illegalFileNameChars);
    }

    private boolean isIllegalFileNameChar(int c) {
        return Arrays.binarySearch(illegalFileNameChars, (char) c) >= 0;
    }

    /** Whether the name is not empty and holds no character that this file system forbids. */
    public boolean isLegalFileName(CharSequence candidate) {
        // A null or empty name is never legal. The check stops at the first forbidden character.
        return candidate != null && candidate.length() > 0
                && StringChars.chars(candidate.toString()).noneMatch(new FilterPredicate(this, 0));
    }

    /** The name with each forbidden character replaced; the replacement must be allowed itself. */
    public String toLegalFileName(String candidate, char replacement) {
        if (isIllegalFileNameChar(replacement)) {
            throw new IllegalArgumentException(String.format("The replacement character '%s' is not allowed on %s",
                    replacement == 0 ? "\\0" : replacement, name()));
        }
        // Each char maps to exactly one char, so the length is kept. For example, "a:b" with '_'
        // on WINDOWS becomes "a_b".
        int[] chars = candidate.chars().map(new CharReplacementOperator(this, replacement)).toArray();
        return new String(chars, 0, chars.length);
    }

    public static int a(FileSystem fileSystem, char replacement, int c) {
        return fileSystem.isIllegalFileNameChar(c) ? replacement : c;
    }

    public static boolean b(FileSystem fileSystem, int c) {
        return fileSystem.isIllegalFileNameChar(c);
    }
}
