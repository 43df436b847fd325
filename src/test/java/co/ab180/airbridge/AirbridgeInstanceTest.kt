/*
 * Robolectric tests that drive AirbridgeInstance through init, enableSDK, disableSDK and
 * startTracking on the test Application. They read the effects through its Koin container, the
 * Logger observers, the Airbridge log tag and the ReferrerHandler and SignatureManager objects.
 * Koin and these objects are global, so every test stops Koin afterwards.
 */
package co.ab180.airbridge

import android.app.Activity
import android.content.ContentValues
import android.database.DatabaseUtils
import android.util.Log
import co.ab180.airbridge.internal.*
import co.ab180.airbridge.internal.storage.database.EventDatabaseHelper
import co.ab180.airbridge.internal.storage.config.ConfigStore
import co.ab180.airbridge.internal.referrer.ReferrerHandler
import co.ab180.airbridge.internal.signature.SignatureManager
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AirbridgeInstanceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val instance = AirbridgeInstance()

    /**
     * Clears the global Koin context so the next test's instance can start its own.
     */
    @After
    fun stop() = stopKoin()

    private fun session() = instance.koin.get<SessionManager>() as SessionManagerImpl
    private fun tracking() = instance.koin.get<TrackingManager>() as TrackingManagerImpl
    private fun scheduler() = instance.koin.get<EventScheduler>() as EventSchedulerImpl
    private fun startActivity() = Robolectric.buildActivity(Activity::class.java).setup()

    @Test
    fun initWithAutoStartTracksAndObservesActivities() {
        val integration = object : AirbridgeLifecycleIntegration {}
        instance.init(app, AirbridgeConfig("app", "token", lifecycleIntegration = integration))
        // Auto-start is on by default, so init alone starts tracking, the scheduler and a session.
        assertTrue(instance.isSdkEnabled && instance.isTrackingStarted && scheduler().isRunning && session().sessionId != null)
        assertSame(integration, instance.lifecycleIntegration)
        startActivity()
        assertEquals("Activity started: android.app.Activity", session().lastLifecycleMessage)

        instance.startTracking()
        assertEquals("Airbridge SDK already started tracking", session().lastLifecycleMessage)
        // There are exactly two entries: the activity start and the repeated-start message, both
        // at the default INFO level, so init wrote nothing under the tag.
        assertEquals(2, ShadowLog.getLogsForTag("Airbridge").size)
    }

    @Test
    fun disabledAtInitSetsUpNothingUntilEnabled() {
        instance.init(app, AirbridgeConfig("app", "token", isSdkEnabled = false, isAutoStartTrackingEnabled = false))
        instance.startTracking()
        assertFalse(instance.isSdkEnabled || instance.isTrackingStarted)
        assertNull(instance.koin.getOrNull<ConfigStore>())

        instance.enableSDK()
        // Enabling prepares tracking but does not start it, because auto-start is off.
        assertTrue(tracking().isPrepared && !instance.isTrackingStarted)
        instance.startTracking()
        assertTrue(instance.isTrackingStarted && scheduler().isRunning && session().sessionId != null)
    }

    @Test
    fun disableClosesComponentsAndEnableBuildsFreshOnes() {
        instance.init(app, AirbridgeConfig("app", "token", logLevel = Log.ERROR))
        val tracking = tracking()
        val scheduler = scheduler()
        val session = session()

        instance.disableSDK()
        // The second call checks that disabling an already disabled instance does not throw.
        instance.disableSDK()
        assertFalse(instance.isSdkEnabled || tracking.isTracking || scheduler.isRunning || session.sessionId != null)
        Logger.log("probe")
        Logger.addObserver(session.lifecycleObserver)
        // The old session's observer is added by hand here, since disableSDK unregistered the
        // activity callbacks.
        startActivity()
        Logger.removeObserver(session.lifecycleObserver)
        // Null shows that this start sent nothing to Logger. It also shows that the old observer
        // was already off Logger when the probe went out.
        assertNull(session.lastLifecycleMessage)
        assertTrue(ShadowLog.getLogsForTag("Airbridge").isEmpty())

        instance.enableSDK()
        assertTrue(instance.isTrackingStarted && tracking() !== tracking)
        assertTrue(scheduler().isRunning && session().sessionId != null)
        // ReferrerHandler still holds the store from init, so enableSDK does not set it again.
        assertNotSame(instance.koin.get<ConfigStore>(), ReferrerHandler.configStore)
    }

    @Test
    fun oneTimeSetupFollowsItsFlags() {
        // Runs with both flags off, then on, stopping Koin first so each pass starts fresh.
        for (on in listOf(false, true)) {
            stopKoin()
            // Each pass adds one row before init. With the flags off the row stays (1); with them
            // on the table is emptied, including the row from the off pass (0).
            EventDatabaseHelper(app).writableDatabase.insert("event", null, ContentValues().apply { put("payload", "{}") })
            val config = AirbridgeConfig("app", "token", isResetEventBufferEnabled = on, isSDKSignatureSecretEnabled = on, secretId = "$on")
            val sdk = AirbridgeInstance().apply { init(app, config) }
            assertEquals(if (on) 0L else 1L, DatabaseUtils.queryNumEntries(EventDatabaseHelper(app).readableDatabase, "event"))
            // secretId is "false" or "true" by pass, so it matches the config only when the
            // signature flag is on.
            assertEquals(on, SignatureManager.secretId == "$on")
            // The referrer gets this instance's store whatever the flags.
            assertSame(sdk.koin.get<ConfigStore>(), ReferrerHandler.configStore)
        }
    }
}
