package co.ab180.airbridge.internal.a0

internal class DeviceInfoProvider(val name: String, val token: String, val source: DeviceInfoSource)
