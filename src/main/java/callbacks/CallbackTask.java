/*
 * Wraps a Callback as a ScheduledTask that runs it once and returns -1L.
 */
package callbacks;

public final class CallbackTask extends ScheduledTask {

    final Callback callback;
    final String label;
    final boolean enabled;

    /**
     * Name and daemon go to ScheduledTask; the rest stay in fields.
     */
    public CallbackTask(Callback callback, String label, boolean enabled, String name, boolean daemon) {
        super(name, daemon);
        this.callback = callback;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public long invokeCallback() {
        callback.invoke();
        return -1L;
    }
}
