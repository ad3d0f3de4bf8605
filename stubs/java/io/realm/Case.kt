// Stand-in for Realm Java's string comparison mode (io.realm:realm-android-library): part of a small in-memory
// Realm, see Realm.kt.
package io.realm

enum class Case {
    SENSITIVE,
    INSENSITIVE,
}
