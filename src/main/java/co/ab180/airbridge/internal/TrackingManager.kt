/*
 * Tracking state in two flags: prepare sets the prepared flag and startTracking sets the tracking
 * flag. close clears only tracking, so a closed manager still reads as prepared.
 */
package co.ab180.airbridge.internal

import java.io.Closeable

internal interface TrackingManager {
    val isTracking: Boolean

    fun prepare()

    fun startTracking()
}

internal class TrackingManagerImpl : TrackingManager, Closeable {
    override var isTracking = false
        private set
    var isPrepared = false
        private set

    override fun prepare() {
        isPrepared = true
    }

    override fun startTracking() {
        isTracking = true
    }

    override fun close() {
        isTracking = false
    }
}
