package co.ab180.airbridge.internal.b0

import java.io.Closeable

internal interface EventSink

internal class EventQueue : EventSink, Closeable {
    override fun close() {}
}
