/*
 * Three case settings, each with a display name; a matches a name against a constant's display
 * name, and b builds the exception for a name that matches none.
 */
package org.apache.commons.io;

import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

/**
 * Case sensitivity of file names.
 */
public enum IOCase {
    SENSITIVE("Sensitive"),
    INSENSITIVE("Insensitive"),
    SYSTEM("System");

    private final String name;

    IOCase(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The IOCase of the given name; an unknown name is an IllegalArgumentException. */
    public static IOCase forName(String name) {
        Predicate<IOCase> named = new s_2(name, 1);
        Supplier<IllegalArgumentException> illegal = new t_2(name, 0);
        // Constants are tried in declaration order; the first the predicate keeps is returned.
        return Stream.of(values()).filter(named).findFirst().orElseThrow(illegal);
    }

    public static boolean a(String name, IOCase ioCase) {
        // Exact match: "sensitive" is not "Sensitive".
        return ioCase.getName().equals(name);
    }

    public static IllegalArgumentException b(String name) {
        return new IllegalArgumentException("Illegal IOCase name: " + name);
    }
}
