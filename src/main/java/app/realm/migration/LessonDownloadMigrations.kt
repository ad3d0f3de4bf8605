/*
 * Realm migration step that adds an isFinalProject flag to LessonDownloadRealm as a primitive
 * boolean, makes it nullable, and returns the old version plus one.
 */
package app.realm.migration

import io.realm.DynamicRealm

object LessonDownloadMigrations {
    val migration = { realm: DynamicRealm, oldVersion: Long ->
        var version: Long = oldVersion

        realm.schema.get("LessonDownloadRealm")?.apply {
            addField("isFinalProject", Boolean::class.java!!)
            setNullable("isFinalProject", true)
        }

        version++
        version
    }
}
