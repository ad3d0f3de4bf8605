// Stand-in for Realm Java's schema field attributes (io.realm:realm-android-library): part of a small in-memory
// Realm, see Realm.kt.
package io.realm

enum class FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED,
}
