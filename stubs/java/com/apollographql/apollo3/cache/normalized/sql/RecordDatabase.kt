// Stand-in for the record table of Apollo Kotlin's apollo-normalized-cache-sqlite (not served by any
// registry): one row per cache record, its fields kept as JSON, in an Android SQLite database.
package com.apollographql.apollo3.cache.normalized.sql

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.apollographql.apollo3.cache.normalized.api.Record
import com.apollographql.apollo3.cache.normalized.api.RecordFieldJsonAdapter

/**
 * Keeps one row per cache key, with the record's fields as JSON; insert replaces any row with the
 * same key, update changes nothing when the key is missing, and transaction commits only when body
 * returns, so a throw rolls back every write made inside it.
 */
class RecordDatabase(context: Context, name: String?) :
    SQLiteOpenHelper(context, name, null, 1) {

  override fun onCreate(db: SQLiteDatabase) {
    db.execSQL("CREATE TABLE records (key TEXT NOT NULL PRIMARY KEY, record TEXT NOT NULL)")
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    db.execSQL("DROP TABLE IF EXISTS records")
    onCreate(db)
  }

  fun <T> transaction(body: () -> T): T {
    val db = writableDatabase
    db.beginTransaction()
    try {
      val result = body()
      db.setTransactionSuccessful()
      return result
    } finally {
      db.endTransaction()
    }
  }

  fun select(key: String): Record? {
    readableDatabase.rawQuery("SELECT key, record FROM records WHERE key = ?", arrayOf(key)).use { cursor ->
      return if (cursor.moveToNext()) toRecord(cursor.getString(0), cursor.getString(1)) else null
    }
  }

  fun selectAll(): List<Record> {
    val records = mutableListOf<Record>()
    readableDatabase.rawQuery("SELECT key, record FROM records", null).use { cursor ->
      while (cursor.moveToNext()) {
        records.add(toRecord(cursor.getString(0), cursor.getString(1)))
      }
    }
    return records
  }

  fun insert(record: Record) {
    writableDatabase.insertWithOnConflict("records", null, values(record), SQLiteDatabase.CONFLICT_REPLACE)
  }

  fun update(record: Record) {
    writableDatabase.update("records", values(record), "key = ?", arrayOf(record.key))
  }

  fun delete(key: String): Boolean {
    return writableDatabase.delete("records", "key = ?", arrayOf(key)) > 0
  }

  fun deleteMatching(pattern: String): Int {
    return writableDatabase.delete("records", "key LIKE ? ESCAPE '\\'", arrayOf(pattern))
  }

  fun deleteAll() {
    writableDatabase.delete("records", null, null)
  }

  private fun values(record: Record): ContentValues {
    val values = ContentValues()
    values.put("key", record.key)
    values.put("record", RecordFieldJsonAdapter.toJson(record.fields))
    return values
  }

  private fun toRecord(key: String, json: String): Record {
    return Record(key, RecordFieldJsonAdapter.fromJson(json) ?: emptyMap())
  }
}
