// Stand-in for Realm Java's schema migration callback (io.realm:realm-android-library): part of a small in-memory
// Realm, see Realm.kt. It runs when a realm is opened with a newer schema version than the one it holds.
package io.realm

fun interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
