/*
 * Tests file names against wildcard patterns by recursing over the name and the pattern together.
 * A '*' tries each split of the rest of the name, and '?' or a literal takes exactly one name
 * character; a match needs both strings used up at once.
 */
package org.apache.commons.io.filefilter;

import java.io.File;
import java.util.Objects;
import java.util.stream.Stream;

import org.apache.commons.io.s_2;

/**
 * Accepts a file whose name matches one of its wildcards, case-sensitively: '?' stands for one
 * character and '*' for any number.
 */
public class WildcardFilter implements IOFileFilter {
    private final String[] wildcards;

    public WildcardFilter(String... wildcards) {
        // The clone keeps later changes to the caller's array from reaching the filter, and a null
        // array throws NullPointerException here.
        this.wildcards = Objects.requireNonNull(wildcards, "wildcards").clone();
    }

    @Override
    public boolean accept(File file) {
        return Stream.of(wildcards).anyMatch(new s_2(file.getName(), 2));
    }

    /** Whether the name matches the wildcard. */
    public static boolean b(String name, String wildcard) {
        return matches(name, 0, wildcard, 0);
    }

    private static boolean matches(String name, int at, String wildcard, int from) {
        if (from == wildcard.length()) {
            return at == name.length();
        }
        char c = wildcard.charAt(from);
        if (c == '*') {
            // Example: "ab" against "*b" first tries next 0, which fails because 'a' is not 'b',
            // then tries next 1, where "b" matches the rest, so the star takes "a".
            for (int next = at; next <= name.length(); next++) {
                if (matches(name, next, wildcard, from + 1)) {
                    return true;
                }
            }
            return false;
        }
        return at < name.length() && (c == '?' || c == name.charAt(at)) && matches(name, at + 1, wildcard, from + 1);
    }
}
