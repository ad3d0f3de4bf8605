// Stand-in for Realm Java's primary key annotation (io.realm:realm-annotations): part of a small in-memory Realm,
// see ../Realm.kt. The in-memory store reads it at run time to find each model's key field.
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey
