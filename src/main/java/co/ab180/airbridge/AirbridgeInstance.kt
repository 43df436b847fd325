/*
 * Wires the SDK's internal components into a Koin container and drives them through enable,
 * disable and tracking start. init must run first: it starts Koin with the application, context
 * and config and assigns koin. If the config enables the SDK, init then loads the component module
 * through setupKoin, which also attaches the session observer to the logger. disableSDK closes the
 * components bound as Closeable, detaches that observer and unloads the module. enableSDK reloads
 * the module and either starts tracking or only prepares the tracking manager; atomic flags make
 * repeated enable or disable calls no-ops.
 */
package co.ab180.airbridge

import android.app.Application
import android.content.Context
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.EventScheduler
import co.ab180.airbridge.internal.EventSchedulerImpl
import co.ab180.airbridge.internal.SdkLifecycleController
import co.ab180.airbridge.internal.SessionManager
import co.ab180.airbridge.internal.SessionManagerImpl
import co.ab180.airbridge.internal.TrackingManager
import co.ab180.airbridge.internal.TrackingManagerImpl
import co.ab180.airbridge.internal.ApiClient
import co.ab180.airbridge.internal.ApiClientImpl
import co.ab180.airbridge.internal.DeepLinkHandler
import co.ab180.airbridge.internal.DeepLinkHandlerImpl
import co.ab180.airbridge.internal.NetworkClient
import co.ab180.airbridge.internal.NetworkClientImpl
import co.ab180.airbridge.internal.referrer.ReferrerHandler
import co.ab180.airbridge.internal.storage.database.EventDatabaseHelper
import co.ab180.airbridge.internal.storage.database.EventRepository
import co.ab180.airbridge.internal.storage.database.EventRepositoryImpl
import co.ab180.airbridge.internal.storage.config.ConfigStore
import co.ab180.airbridge.internal.storage.config.ConfigStoreImpl
import co.ab180.airbridge.internal.device.DeviceInfoProvider
import co.ab180.airbridge.internal.device.DeviceInfoSource
import co.ab180.airbridge.internal.device.DeviceInfoSourceImpl
import co.ab180.airbridge.internal.event.EventTracker
import co.ab180.airbridge.internal.event.EventTrackerImpl
import co.ab180.airbridge.internal.event.EventSink
import co.ab180.airbridge.internal.event.EventQueue
import co.ab180.airbridge.internal.event.EventDispatcher
import co.ab180.airbridge.internal.event.EventDispatcherImpl
import co.ab180.airbridge.internal.event.CustomDomainProvider
import co.ab180.airbridge.internal.signature.SignatureManager
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.koin.core.Koin
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

internal class AirbridgeInstance : AirbridgeInterface {
    /**
     * Assigned only in init; reading it earlier throws, so every other member depends on init
     * having run.
     */
    lateinit var koin: Koin
        private set
    /**
     * Remembers the module loaded by setupKoin so tearDownKoin unloads exactly that one; null
     * while the SDK is disabled.
     */
    private var koinModule: Module? = null
    private val sdkEnabled: AtomicBoolean = AtomicBoolean(false)
    /**
     * Never reset here, so the one-time work in initializeSdkComponents runs on the first
     * setupKoin only, not again after a disable and re-enable.
     */
    private val initialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * Counts startTracking calls that reached the tracking manager since the last enable.
     */
    private val trackingStartCount: AtomicInteger = AtomicInteger(0)

    private val sdkController: SdkLifecycleController = SdkLifecycleController()

    private fun setupKoin() {
        // Resolves from the module registered in init, which is never unloaded, so it is available
        // on every enable.
        val config = koin.get<AirbridgeConfig>()

        // Internal SDK components; the Closeable ones are released again in tearDownKoin
        val appModule = module {
            single<ConfigStore> { ConfigStoreImpl() }
            single { EventDatabaseHelper(get<Context>()) }
            single<EventRepository> { EventRepositoryImpl(get<EventDatabaseHelper>()) }
            single<DeviceInfoSource> { DeviceInfoSourceImpl() }
            single { DeviceInfoProvider(config.name, config.token, get<DeviceInfoSource>()) }
            single { EventQueue() } binds arrayOf(EventSink::class, Closeable::class)
            single<EventTracker> { EventTrackerImpl() }
            single { EventDispatcherImpl() } binds arrayOf(EventDispatcher::class, Closeable::class)
            single { CustomDomainProvider(config.customDomains) }
            single<ApiClient> { ApiClientImpl() }
            single { SessionManagerImpl() } binds arrayOf(SessionManager::class, Closeable::class)
            single<NetworkClient> { NetworkClientImpl() }
            single { EventSchedulerImpl() } binds arrayOf(EventScheduler::class, Closeable::class)
            single { DeepLinkHandlerImpl() } binds arrayOf(DeepLinkHandler::class, Closeable::class)
            single { TrackingManagerImpl() } binds arrayOf(TrackingManager::class, Closeable::class)
        }

        koinModule = appModule
        loadKoinModules(appModule)

        // Must follow loadKoinModules because SessionManager is defined in that module; the same
        // single instance is removed again in tearDownKoin.
        Logger.addObserver(koin.get<SessionManager>().lifecycleObserver)
        initializeSdkComponents()
    }

    private fun initializeSdkComponents() {
        // getAndSet returns the previous value: the first call sees false and proceeds, and every
        // later call returns at once.
        if (initialized.getAndSet(true)) {
            return
        }
        val config = koin.get<AirbridgeConfig>()

        if (config.isResetEventBufferEnabled) {
            // Removes every row of the event table and closes this database handle, so no events
            // buffered before this start are sent.
            koin.get<EventDatabaseHelper>().writableDatabase.apply {
                delete("event", null, null)
                close()
            }
        }

        ReferrerHandler.initialize(
            koin.get<Context>(),
            koin.get<ConfigStore>()
        )

        if (config.isSDKSignatureSecretEnabled) {
            SignatureManager.setSecret(config.secretId, config.secretKey)
        }
    }

    private fun tearDownKoin() {
        // Runs before the module is unloaded, while these Closeable bindings can still be
        // resolved.
        koin.getAll<Closeable>().forEach { it.close() }
        Logger.removeObserver(koin.get<SessionManager>().lifecycleObserver)

        koinModule?.also {
            unloadKoinModules(it)
            koinModule = null
        }
    }

    override fun disableSDK() {
        // Returns unless the SDK was enabled, so teardown runs at most once per enable.
        if (!sdkEnabled.getAndSet(false)) return
        sdkController.setLifecycleEnabled(koin.get<Application>(), false)
        tearDownKoin()
        trackingStartCount.set(0)
    }

    override fun enableSDK() {
        // Returns if already enabled, so setupKoin never loads the module twice.
        if (sdkEnabled.getAndSet(true)) return
        sdkController.setLifecycleEnabled(koin.get<Application>(), true)
        setupKoin()

        val config = koin.get<AirbridgeConfig>()
        if (config.isAutoStartTrackingEnabled) {
            startTracking()
        } else {
            // Without auto start, tracking is only prepared; a later startTracking call begins it.
            koin.get<TrackingManager>().prepare()
        }
    }

    /**
     * getOrNull yields null instead of throwing when no config is registered.
     */
    val lifecycleIntegration: AirbridgeLifecycleIntegration?
        get() = koin.getOrNull<AirbridgeConfig>()?.lifecycleIntegration

    override fun init(application: Application, config: AirbridgeConfig) {
        koin = startKoin {
            modules(
                module {
                    single { application }
                    single<Context> { application }
                },
                module {
                    single { config }
                }
            )
        }.koin

        Logger.setLogLevel(config.logLevel)
        // Stored before setupKoin so isSdkEnabled reflects the config during the rest of init.
        sdkEnabled.set(config.isSdkEnabled)

        if (isSdkEnabled) {
            setupKoin()
            sdkController.initialize(application, isSdkEnabled)

            if (config.isAutoStartTrackingEnabled) startTracking()
        } else {
            // The lifecycle controller is initialized in both branches; only the enabled branch
            // loads the components first.
            sdkController.initialize(application, isSdkEnabled)
        }
    }

    val isSdkEnabled: Boolean
        get() = sdkEnabled.get()

    val isTrackingStarted: Boolean
        get() = koin.getOrNull<TrackingManager>()?.isTracking ?: false

    override fun startTracking() {
        // Exits silently while disabled, since the components below are not loaded.
        if (!sdkEnabled.get()) return

        if (isTrackingStarted) {
            Logger.log("Airbridge SDK already started tracking")
            return
        }

        koin.get<TrackingManager>().startTracking()

        // The count is reset on disable, so the scheduler and session start on the first call
        // after each enable.
        if (trackingStartCount.getAndIncrement() == 0) {
            // Example: after enable the count is 0, so the first call starts the scheduler and
            // session and leaves 1; a later start after tracking stopped sees 1 and skips both.
            koin.get<EventScheduler>().start()
            koin.get<SessionManager>().startSession()
        }
    }
}
