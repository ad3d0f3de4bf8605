/*
 * Realm migration step that deletes the about-courses content and title classes and the frequent
 * question and answer classes, then returns the old version plus one.
 */
package app.realm.migration

import io.realm.DynamicRealm

object ContentRealmRemovalMigrations {
    val migration = { realm: DynamicRealm, oldVersion: Long ->
        var version: Long = oldVersion
        val realmSchema = realm.schema

        realmSchema.remove("AboutCoursesContentRealm")
        realmSchema.remove("AboutCoursesTitleRealm")

        realmSchema.remove("FrequentQuestionRealm")
        realmSchema.remove("FrequentAnswerRealm")

        version += 1


        version
    }
}
