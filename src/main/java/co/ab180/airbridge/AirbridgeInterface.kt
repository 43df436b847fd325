/*
 * The public SDK entry points: init, then enable, disable and start tracking.
 */
package co.ab180.airbridge

import android.app.Application

interface AirbridgeInterface {
    fun init(application: Application, config: AirbridgeConfig)

    fun enableSDK()

    fun disableSDK()

    fun startTracking()
}
