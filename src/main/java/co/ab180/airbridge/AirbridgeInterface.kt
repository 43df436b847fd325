package co.ab180.airbridge

import android.app.Application

/** The calls that an app makes on the SDK. */
interface AirbridgeInterface {
    fun init(application: Application, config: AirbridgeConfig)

    fun enableSDK()

    fun disableSDK()

    fun startTracking()
}
