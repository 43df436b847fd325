/*
 * Event queue used as an event sink; closing it does nothing.
 */
package co.ab180.airbridge.internal.event

import java.io.Closeable

internal interface EventSink

internal class EventQueue : EventSink, Closeable {
    override fun close() {}
}
