/*
 * Base for named tasks with a daemon flag; subclasses do their work in invokeCallback and return a
 * long.
 */
package callbacks;

public abstract class ScheduledTask {

    final String name;
    final boolean daemon;

    public ScheduledTask(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    public abstract long invokeCallback();
}
