// Stand-in for Realm Java's duplicate primary key exception (io.realm:realm-android-library): part of a small
// in-memory Realm, see ../Realm.kt.
package io.realm.exceptions

class RealmPrimaryKeyConstraintException(message: String?) : RuntimeException(message)
