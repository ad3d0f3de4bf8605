// Stand-in for Realm Java's schema module annotation (io.realm:realm-annotations): part of a small in-memory Realm,
// see ../Realm.kt.
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RealmModule
