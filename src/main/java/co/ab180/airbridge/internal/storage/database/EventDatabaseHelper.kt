/*
 * SQLite helper for the events.db file at schema version 1. onCreate runs only when the file has
 * no schema yet and makes the event table, with auto-increment ids and a text payload.
 */
package co.ab180.airbridge.internal.storage.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The event buffer's database: one table, `event`. */
internal class EventDatabaseHelper(context: Context) : SQLiteOpenHelper(context, "events.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE event (id INTEGER PRIMARY KEY AUTOINCREMENT, payload TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
