/*
 * Event dispatcher type; its Closeable implementation does nothing on close.
 */
package co.ab180.airbridge.internal.event

import java.io.Closeable

internal interface EventDispatcher

internal class EventDispatcherImpl : EventDispatcher, Closeable {
    override fun close() {}
}
