/*
 * Returns the char's UTF-16 code unit as an int, so 'A' gives 65.
 */
package utils;

public class CharConversions {

    public static int convert(char ch) {
        return ch;
    }
}
