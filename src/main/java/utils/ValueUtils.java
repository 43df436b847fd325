/*
 * Static helpers that pass an int or char to conversion classes.
 */
package utils;

public final class ValueUtils extends CharConversions {

    public static int resolveInt(int value) {
        return IntConversions.convert(value);
    }

    public static int resolveChar(char ch) {
        return CharConversions.convert(ch);
    }
}
