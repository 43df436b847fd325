/*
 * Deep-link handler type; its Closeable implementation does nothing on close.
 */
package co.ab180.airbridge.internal

import java.io.Closeable

internal interface DeepLinkHandler

internal class DeepLinkHandlerImpl : DeepLinkHandler, Closeable {
    override fun close() {}
}
