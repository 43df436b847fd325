package co.ab180.airbridge.internal.b0

internal class CustomDomainProvider(val customDomains: List<String>)
