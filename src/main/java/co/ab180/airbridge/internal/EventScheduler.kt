/*
 * Event scheduler with one running flag: start sets it, close clears it, and start may follow
 * close.
 */
package co.ab180.airbridge.internal

import java.io.Closeable

internal interface EventScheduler {
    fun start()
}

internal class EventSchedulerImpl : EventScheduler, Closeable {
    var isRunning = false
        private set

    override fun start() {
        isRunning = true
    }

    override fun close() {
        isRunning = false
    }
}
