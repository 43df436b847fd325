/*
 * Device info source type, with an implementation that adds no members.
 */
package co.ab180.airbridge.internal.device

internal interface DeviceInfoSource

internal class DeviceInfoSourceImpl : DeviceInfoSource
