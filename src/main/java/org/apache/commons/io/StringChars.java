package org.apache.commons.io;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

/**
 * A string utility class 
 */
public abstract class StringChars {
        
    /**
     * Returns the chars of {@code string} as IntStream.
     * 
     * @param string The input string.
     * @return A IntStream.
     */    
    public static IntStream chars( final String string ) {
        // Adapts the platform IntStream of the string's chars to the j$ stream type the rest of
        // this package uses.
        return IntStream$VivifiedWrapper.convert(string.chars());
    }

}
