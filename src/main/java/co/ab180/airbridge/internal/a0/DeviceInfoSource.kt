package co.ab180.airbridge.internal.a0

internal interface DeviceInfoSource

internal class DeviceInfoSourceImpl : DeviceInfoSource
