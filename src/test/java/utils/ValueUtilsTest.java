/*
 * Checks that ValueUtils passes -7 through unchanged and maps 'A' to 65.
 */
package utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValueUtilsTest {

    @Test
    public void resolveGivesTheConversionsResults() {
        assertEquals(-7, ValueUtils.resolveInt(-7));
        assertEquals(65, ValueUtils.resolveChar('A'));
    }
}
