/*
 * Session state: startSession stores a fresh random UUID string and close clears it. The lifecycle
 * observer records the last message it gets from Logger, and close leaves that message as it is.
 */
package co.ab180.airbridge.internal

import java.io.Closeable
import java.util.UUID

internal interface SessionManager {
    /** Handed to Logger; keeps the last lifecycle message. */
    val lifecycleObserver: (String) -> Unit

    fun startSession()
}

internal class SessionManagerImpl : SessionManager, Closeable {
    var sessionId: String? = null
        private set
    var lastLifecycleMessage: String? = null
        private set

    /**
     * One stored lambda, so the same reference can later be removed from Logger's observers.
     */
    override val lifecycleObserver: (String) -> Unit = { lastLifecycleMessage = it }

    override fun startSession() {
        sessionId = UUID.randomUUID().toString()
    }

    override fun close() {
        sessionId = null
    }
}
