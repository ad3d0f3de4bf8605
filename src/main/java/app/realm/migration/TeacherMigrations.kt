/*
 * Realm migration step that adds a nullable string id to TeacherRealm and returns the old version
 * plus one.
 */
package app.realm.migration

import io.realm.DynamicRealm

object TeacherMigrations {

    val migration = { realm: DynamicRealm, oldVersion: Long ->
        var version: Long = oldVersion

        realm.schema.get("TeacherRealm")?.apply {
            addField("id", String::class.java)
        }

        version++
        version
    }
}
