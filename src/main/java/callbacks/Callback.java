/*
 * A callback with one method that takes and returns nothing.
 */
package callbacks;

public interface Callback {

    void invoke();
}
