/*
 * Builds the ordered list of info rows for a course landing page from a LandingCourseInfo. The
 * rows are audio languages, subtitle availability, rating and student count, and each row is added
 * only when its data is present. formatAudioLanguages supplies the first row's text by filtering
 * the language codes, capping their number, naming them through the LocaleProvider and marking the
 * original-audio language.
 */
package app.course.mapping

import android.content.res.Resources
import app.action.ViewMode
import course.CourseInfoRow
import course.filters.excludeLocale
import app.course.landing.LandingCourseInfo
import app.locale.LocaleProvider
import app.util.formatCompactNumber
import org.dalririx.R

/**
 * This is a function-typed property, so callers invoke it like a function. The row order is fixed,
 * and the result is an empty list when no condition holds.
 */
val landingInfoRows: (LandingCourseInfo, LocaleProvider, Resources, ViewMode) -> List<CourseInfoRow> =
    { landingCourseInfo, locale, resources, viewMode ->

        val list = mutableListOf<CourseInfoRow>()

        val formattedAudioLanguages = formatAudioLanguages(
            landingCourseInfo.availableAudioLanguages,
            landingCourseInfo.originalAudioLanguage,
            resources,
            locale
        )

        if (formattedAudioLanguages.isNotEmpty()) {
            // formatAudioLanguages returns an empty string when no code survives filtering, so
            // that case adds no row.
            CourseInfoRow(viewMode, R.drawable.ic_translate, formattedAudioLanguages).also {
                list.add(it)
            }
        }

        if (landingCourseInfo.hasAvailableSubtitleLanguages) {
            // This row only states that subtitles exist; it never lists the subtitle languages.
            val message = resources.getString(R.string.lbl_subtitles_available)
            val subtitleRow = CourseInfoRow(viewMode, R.drawable.ic_subtitles, message)
            list.add(subtitleRow)
        }


        if (landingCourseInfo.votesUpRate > 0 && landingCourseInfo.votesUpCount > 0) {
            // Both the rate and the count must be positive, so zero values from a missing rating
            // produce no row. The count alone goes through formatCompactNumber.
            val rateMessage = resources.getString(
                R.string.label_rate_results,
                landingCourseInfo.votesUpRate,
                landingCourseInfo.votesUpCount.formatCompactNumber()
            )

            CourseInfoRow(viewMode, R.drawable.ic_thumb_up, rateMessage).also {
                list.add(it)
            }
        }

        if (landingCourseInfo.purchasesCount > 0) {
            // A zero purchase count adds no students row.
            val purchasesMessage = resources.getString(
                R.string.lbl_students,
                landingCourseInfo.purchasesCount.formatCompactNumber()
            )
            CourseInfoRow(viewMode, R.drawable.ic_drawer_people, purchasesMessage).also {
                list.add(it)
            }
        }

        list
    }

/**
 * Exclusion by locale runs first and blank codes are dropped next, so the cap counts only
 * surviving codes. For example, ["en", "", "es", "fr"], with nothing excluded, becomes "en, es".
 * An empty result makes reduceOrNull return null, and the function then returns an empty string.
 */
fun formatAudioLanguages(
    availableAudioLanguages: List<String>,
    originalAudioLanguage: String,
    resources: Resources,
    locale: LocaleProvider,
    maxAudioRecords: Int = 2
): String {
    return availableAudioLanguages
        .excludeLocale(locale)
        .asSequence()
        .filterNot { it.isBlank() }
        .toList()
        .take(maxAudioRecords)
        .map { languageCode ->
            var format = locale.getLanguageName(languageCode)
            // The match is an exact string comparison, so only that code gets wrapped in
            // label_original_audio_language.
            if (originalAudioLanguage == languageCode) {
                format = resources.getString(R.string.label_original_audio_language, format)
            }
            format
        }
        .reduceOrNull { acc, audioLanguage ->
            "$acc, $audioLanguage"
        } ?: ""
}
