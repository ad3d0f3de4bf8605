/*
 * Realm migration step that adds a categoryId int to LessonDownloadRealm and a list of available
 * audio languages to CourseRealm and CourseChildRealm, returning the old version plus one.
 */
package app.realm.migration

import io.realm.DynamicRealm

object CourseAudioLanguageMigrations {
    val migration = { realm: DynamicRealm, oldVersion: Long ->
        var version = oldVersion
        val realmSchema = realm.schema

        realmSchema.get("LessonDownloadRealm")?.apply {
            addField("categoryId", Int::class.java!!)
        }

        realmSchema.get("CourseRealm")?.apply {
            // Passing String::class.java makes a list of plain strings rather than links to
            // another Realm class.
            addRealmListField("availableAudioLanguages", String::class.java)
        }

        realmSchema.get("CourseChildRealm")?.apply {
            addRealmListField("availableAudioLanguages", String::class.java)
        }

        version++
        version
    }
}
