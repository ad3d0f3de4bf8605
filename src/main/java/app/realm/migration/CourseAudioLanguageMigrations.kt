package app.realm.migration

import io.realm.DynamicRealm

object CourseAudioLanguageMigrations {
    val migration = { realm: DynamicRealm, oldVersion: Long ->
        var version = oldVersion
        val realmSchema = realm.schema

        realmSchema.g("LessonDownloadRealm")?.apply {
            addField("categoryId", Int::class.java!!)
        }

        realmSchema.g("CourseRealm")?.apply {
            // Each class gets c with the same field name and is skipped on its own if g returns
            // null.
            c("availableAudioLanguages")
        }

        realmSchema.g("CourseChildRealm")?.apply {
            c("availableAudioLanguages")
        }

        version++
        version
    }
}
