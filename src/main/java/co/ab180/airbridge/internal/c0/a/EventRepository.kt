package co.ab180.airbridge.internal.c0.a

internal interface EventRepository

internal class EventRepositoryImpl(private val helper: EventDatabaseHelper) : EventRepository
