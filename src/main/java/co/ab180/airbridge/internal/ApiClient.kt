/*
 * API client type, with an implementation that adds no members.
 */
package co.ab180.airbridge.internal

internal interface ApiClient

internal class ApiClientImpl : ApiClient
