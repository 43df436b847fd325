/*
 * Process-wide holder of the context and the config store for referrer work. Each initialize call
 * replaces both, and both read null until the first call.
 */
package co.ab180.airbridge.internal.referrer

import android.content.Context
import co.ab180.airbridge.internal.storage.config.ConfigStore

/** Keeps the context and the config store for the referrer. */
internal object ReferrerHandler {
    var context: Context? = null
        private set
    var configStore: ConfigStore? = null
        private set

    fun initialize(context: Context, configStore: ConfigStore) {
        this.context = context
        this.configStore = configStore
    }
}
