/*
 * Realm migration step that gives CourseRealm a string list named software and drops many old
 * pricing, tier, rating, schedule and content fields, returning the old version plus one.
 */
package app.realm.migration

import io.realm.DynamicRealm

object CourseMigrations {
    val migration = { realm: DynamicRealm, oldVersion: Long ->
        var version: Long = oldVersion

        realm.schema.get("CourseRealm")?.apply {
            addRealmListField("software", String::class.java)
            // The safe call only covers a missing CourseRealm; each removeField expects its field
            // to exist in the current schema.
            removeField("isBasic")
            removeField("openUntil")
            removeField("openForProFrom")
            removeField("openForProUntil")
            removeField("courseLessonsCount")
            removeField("overallVideoDuration")
            removeField("finalPriceInApp")
            removeField("realTier")
            removeField("baseTier")
            removeField("teacherRole")
            removeField("votesUpRate")
            removeField("votesUpCount")
            removeField("purchasesCount")
            removeField("courseUnits")
            removeField("finalProject")
            removeField("aldaRen")
            removeField("startsAt")
            removeField("url")
            removeField("isOpenForPro")
            // The singular availableAudioLanguage is a different name from the
            // availableAudioLanguages list that CourseAudioLanguageMigrations adds.
            removeField("availableAudioLanguage")
        }

        version++
        version
    }
}
