// Stand-in for Realm Java's model marker (io.realm:realm-android-library), which cannot run on the JVM (it needs
// its native object store): part of a small in-memory Realm, see Realm.kt.
package io.realm

interface RealmModel
