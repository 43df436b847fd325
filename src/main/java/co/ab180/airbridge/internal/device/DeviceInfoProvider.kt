/*
 * Holds the app name, the token and a device info source together.
 */
package co.ab180.airbridge.internal.device

internal class DeviceInfoProvider(val name: String, val token: String, val source: DeviceInfoSource)
