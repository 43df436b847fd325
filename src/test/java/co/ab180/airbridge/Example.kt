/*
 * Runs the SDK once on the test Application and prints both state flags after init, after an
 * activity start, after disableSDK and after enableSDK. It then prints a CallbackTask result and
 * two ValueUtils results.
 */
package co.ab180.airbridge

import android.app.Activity
import callbacks.CallbackTask
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import utils.ValueUtils

/** The app's part, run by `mvn -B test -Dtest=Example`. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val airbridge = AirbridgeInstance()
        fun show(step: String) =
            println("$step: sdkEnabled=${airbridge.isSdkEnabled} trackingStarted=${airbridge.isTrackingStarted}")
        airbridge.init(RuntimeEnvironment.getApplication(), AirbridgeConfig("example", "example-token"))
        show("init")
        Robolectric.buildActivity(Activity::class.java).setup()
        show("activity started")
        airbridge.disableSDK()
        show("disableSDK")
        airbridge.enableSDK()
        show("enableSDK")
        // Prints "callback ran" first, then -1, the value invokeCallback returns after running the
        // callback.
        println("CallbackTask: " + CallbackTask({ println("callback ran") }, "example", true, "task", false).invokeCallback())
        // Prints 7 and 65, since ValueUtilsTest shows these calls pass int values through and map
        // 'A' to 65.
        println("ValueUtils: resolveInt(7)=${ValueUtils.resolveInt(7)} resolveChar('A')=${ValueUtils.resolveChar('A')}")
        // There is no @After here, so Koin is stopped by hand.
        stopKoin()
    }
}
