// Stand-in for Realm Java's general exception (io.realm:realm-android-library): part of a small in-memory Realm,
// see ../Realm.kt.
package io.realm.exceptions

open class RealmException(message: String?) : RuntimeException(message)
