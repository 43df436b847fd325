/*
 * Event repository type whose implementation holds the database helper.
 */
package co.ab180.airbridge.internal.storage.database

internal interface EventRepository

internal class EventRepositoryImpl(private val helper: EventDatabaseHelper) : EventRepository
