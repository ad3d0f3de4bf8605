package app.course.mapping

import android.content.res.Resources
import app.action.ViewMode
import app.course.landing.LandingCourseInfo
import app.locale.LocaleProvider
import course.CourseInfoRow

/**
 * The landing info rows and the audio languages line, for callers that reach them through one
 * name.
 */
class LandingInfoRows private constructor() {
    companion object {
        /** The rows of [landingInfoRows]: audio, subtitles, rating and students, each when present. */
        fun build(
            landingCourseInfo: LandingCourseInfo,
            locale: LocaleProvider,
            resources: Resources,
            viewMode: ViewMode
        ): List<CourseInfoRow> = landingInfoRows(landingCourseInfo, locale, resources, viewMode)

        /**
         * Names up to availableAudioLanguagesCount of these languages, marking courseLanguage as
         * the original audio.
         */
        fun List<String>.formatAudioLanguages(
            resources: Resources,
            resourceFormatter: LocaleProvider,
            courseLanguage: String,
            availableAudioLanguagesCount: Int
        ): String = app.course.mapping.formatAudioLanguages(
            this, courseLanguage, resources, resourceFormatter, availableAudioLanguagesCount
        )
    }
}
