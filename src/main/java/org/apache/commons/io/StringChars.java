package org.apache.commons.io;

import java.util.stream.IntStream;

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
        return string.chars();
    }

}
