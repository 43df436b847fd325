package co.ab180.airbridge.internal.e0

import android.content.Context
import co.ab180.airbridge.internal.c0.b.ConfigStore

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
