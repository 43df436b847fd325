/*
 * Checks that CallbackTask.invokeCallback runs its callback exactly once and returns -1. It also
 * checks that an exception thrown by the callback reaches the caller with its type unchanged.
 */
package callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CallbackTaskTest {

    @Test
    public void invokeCallbackRunsTheCallbackAndReturnsMinusOneOrPropagatesItsException() {
        // An array, because a lambda cannot reassign a captured local.
        int[] calls = {0};
        assertEquals(-1L, new CallbackTask(() -> calls[0]++, "label", true, "task", false).invokeCallback());
        assertEquals(1, calls[0]);

        CallbackTask failing = new CallbackTask(() -> {
            throw new IllegalStateException();
        }, "label", true, "task", false);
        assertThrows(IllegalStateException.class, failing::invokeCallback);
    }
}
