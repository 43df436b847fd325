package co.ab180.airbridge.internal.b0

internal interface EventTracker

internal class EventTrackerImpl : EventTracker
