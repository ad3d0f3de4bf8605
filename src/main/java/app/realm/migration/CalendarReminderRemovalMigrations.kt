/*
 * Realm migration step that deletes both calendar reminder classes created by AudioMigrations and
 * returns the old version plus one.
 */
package app.realm.migration

import io.realm.DynamicRealm

object CalendarReminderRemovalMigrations {
    val migration = { realm: DynamicRealm, oldVersion: Long ->
        var version: Long = oldVersion
        val realmSchema = realm.schema

        realmSchema.remove("LearningCalendarReminderRealm")
        realmSchema.remove("OpeningCourseCalendarReminderRealm")

        version += 1


        version
    }
}
