/*
 * Realm migration step that takes the dynamic realm and the old schema version and returns that
 * version plus one. It creates classes for audio assets, audio download stacks and two kinds of
 * calendar reminder, then links the new audio classes into VideoItemRealm and LessonDownloadRealm
 * as list fields. Each list field reads its target class back with schema.get, so every create
 * must come before the get that uses it.
 */
package app.realm.migration

import io.realm.DynamicRealm
import io.realm.FieldAttribute

object AudioMigrations {

    val migration = { realm: DynamicRealm, oldVersion: Long ->
        var version = oldVersion

        realm.schema.create("AudioAssetRealm").apply {
            // Int::class.java is the primitive int, so the key is a non-null integer; a
            // VideoItemRealm holds a list of these assets.
            addField("id", Int::class.java!!, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            addField("url", String::class.java)
            addField("locale", String::class.java)
            addField("downloadPath", String::class.java)
            addField("name", String::class.java)
            // A primitive boolean field starts out required, so setNullable on the next line turns
            // it into a nullable Boolean; audioSelectedId below uses the same two steps.
            addField("original", Boolean::class.java!!)
            setNullable("original", true)
        }


        realm.schema.get("VideoItemRealm")?.apply {
            addField("audioSelectedId", Int::class.java!!)
            setNullable("audioSelectedId", true)
            // If VideoItemRealm is absent, the safe call skips these three changes, yet the
            // version still goes up by one.
            addRealmListField("audioAssets", realm.schema.get("AudioAssetRealm"))
        }

        realm.schema.create("AudioDownloadStackRealm").apply {
            addField("downloadId", Long::class.java!!, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            addField("name", String::class.java)
            addField("locale", String::class.java)
        }

        realm.schema.get("LessonDownloadRealm")?.apply {
            addRealmListField("audioStackList", realm.schema.get("AudioDownloadStackRealm"))
        }

        realm.schema.create("LearningCalendarReminderRealm").apply {
            // Using courseId as primary key allows at most one reminder row per course.
            addField("courseId", Int::class.java!!, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            addField("reminderWasCreated", Boolean::class.java!!)
            addField("requestsCount", Int::class.java!!)
            addField("visitedCourseCount", Int::class.java!!)
            addField("lastRequestTimeStamp", Long::class.java!!)
        }

        realm.schema.create("OpeningCourseCalendarReminderRealm").apply {
            addField("courseId", Int::class.java!!, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
        }

        version++
        version
    }
}
