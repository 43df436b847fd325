/*
 * Event tracker type, with an implementation that adds no members.
 */
package co.ab180.airbridge.internal.event

internal interface EventTracker

internal class EventTrackerImpl : EventTracker
