/*
 * Attaches or detaches one activity-lifecycle listener on the Application. Only activity starts
 * and stops reach Logger, each with the activity's class name, and the other callbacks are empty.
 * initialize is just the first call to setLifecycleEnabled.
 */
package co.ab180.airbridge.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Registers the activity callbacks, which log starts and stops, while the SDK is enabled. */
internal class SdkLifecycleController {
    /**
     * Kept in one field because unregister must get the same object that register got; a new
     * instance would not be removed.
     */
    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) = Logger.log("Activity started: ${activity.javaClass.name}")
        override fun onActivityStopped(activity: Activity) = Logger.log("Activity stopped: ${activity.javaClass.name}")
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun initialize(application: Application, enabled: Boolean) = setLifecycleEnabled(application, enabled)

    fun setLifecycleEnabled(application: Application, enabled: Boolean) {
        if (enabled) application.registerActivityLifecycleCallbacks(callbacks)
        else application.unregisterActivityLifecycleCallbacks(callbacks)
    }
}
