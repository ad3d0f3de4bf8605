package app.realm.migration

import io.realm.DynamicRealm
import io.realm.FieldAttribute

object AudioMigrations {

    val migration = { realm: DynamicRealm, oldVersion: Long ->
        var version = oldVersion

        realm.schema.f("AudioAssetRealm").apply {
            // Int::class.java and Long::class.java are the primitive int and long classes.
            addField("id", Int::class.java!!, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            addField("url", String::class.java)
            addField("locale", String::class.java)
            addField("downloadPath", String::class.java)
            addField("name", String::class.java)
            addField("original", Boolean::class.java!!)
            j("original")
        }


        realm.schema.g("VideoItemRealm")?.apply {
            addField("audioSelectedId", Int::class.java!!)
            j("audioSelectedId")
            // Order matters: AudioAssetRealm is set up above before g looks it up here.
            d("audioAssets", realm.schema.g("AudioAssetRealm"))
        }

        realm.schema.f("AudioDownloadStackRealm").apply {
            addField("downloadId", Long::class.java!!, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            addField("name", String::class.java)
            addField("locale", String::class.java)
        }

        realm.schema.g("LessonDownloadRealm")?.apply {
            // Needs AudioDownloadStackRealm, which is set up just above.
            d("audioStackList", realm.schema.g("AudioDownloadStackRealm"))
        }

        realm.schema.f("LearningCalendarReminderRealm").apply {
            addField("courseId", Int::class.java!!, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            addField("reminderWasCreated", Boolean::class.java!!)
            addField("requestsCount", Int::class.java!!)
            addField("visitedCourseCount", Int::class.java!!)
            addField("lastRequestTimeStamp", Long::class.java!!)
        }

        realm.schema.f("OpeningCourseCalendarReminderRealm").apply {
            addField("courseId", Int::class.java!!, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
        }

        version++
        version
    }
}
