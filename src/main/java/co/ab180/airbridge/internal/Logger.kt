/*
 * Process-wide logger. A message goes to the Android log under the tag Airbridge only while the
 * set level is INFO or lower. It always goes to every observer, whatever the level.
 */
package co.ab180.airbridge.internal

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/** Logs from the set level up and hands every message to the observers. */
internal object Logger {
    private var logLevel = Log.INFO
    private val observers = CopyOnWriteArrayList<(String) -> Unit>()

    fun setLogLevel(level: Int) {
        logLevel = level
    }

    fun log(message: String) {
        if (logLevel <= Log.INFO) Log.i("Airbridge", message)
        observers.forEach { it(message) }
    }

    fun addObserver(observer: (String) -> Unit) {
        observers.add(observer)
    }

    fun removeObserver(observer: (String) -> Unit) {
        observers.remove(observer)
    }
}
