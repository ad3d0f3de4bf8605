package app.realm.migration

import io.realm.DynamicRealm

object CourseMigrations {
    val migration = { realm: DynamicRealm, oldVersion: Long ->
        var version: Long = oldVersion

        realm.schema.g("CourseRealm")?.apply {
            c("software")
            // software goes to c; every remaining name gets its own separate i call.
            i("isBasic")
            i("openUntil")
            i("openForProFrom")
            i("openForProUntil")
            i("courseLessonsCount")
            i("overallVideoDuration")
            i("finalPriceInApp")
            i("realTier")
            i("baseTier")
            i("teacherRole")
            i("votesUpRate")
            i("votesUpCount")
            i("purchasesCount")
            i("courseUnits")
            i("finalProject")
            i("aldaRen")
            i("startsAt")
            i("url")
            i("isOpenForPro")
            // Singular name, distinct from availableAudioLanguages in
            // CourseAudioLanguageMigrations.
            i("availableAudioLanguage")
        }

        version++
        version
    }
}
