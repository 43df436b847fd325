/*
 * Network client type, with an implementation that adds no members.
 */
package co.ab180.airbridge.internal

internal interface NetworkClient

internal class NetworkClientImpl : NetworkClient
