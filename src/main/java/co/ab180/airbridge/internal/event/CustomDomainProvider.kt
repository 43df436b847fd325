/*
 * Wraps the list of custom domains it is given.
 */
package co.ab180.airbridge.internal.event

internal class CustomDomainProvider(val customDomains: List<String>)
