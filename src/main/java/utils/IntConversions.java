/*
 * Returns the int unchanged, so -7 gives -7.
 */
package utils;

public final class IntConversions {

    public static int convert(int value) {
        return value;
    }
}
