/*
 * Turns a Course into the landing page's LandingState.Success, or null when there is no course.
 * The heading, course info, teacher and specialization-teacher sections are built once and then
 * taken from an earlier success state. The release flag, start-date text, access, view mode and
 * teacher display flag are recomputed on every call. The LandingCourseInfo built here is what
 * landingInfoRows later turns into rows.
 */
package app.course.mapping

import app.action.LandingState
import app.action.ViewMode
import extensions.isNotNullOrEmpty
import course.filters.hasStarted
import app.course.landing.HeadingTitleInfo
import app.course.landing.LandingCourseInfo
import app.course.landing.TeacherInfo
import app.course.teachers.SpecializationTeachersInfo
import app.util3.RelativeDateFormatter
import app.locale.LocaleProvider
import app.util.orZero
import app.text.capitalizeFirst
import app.theme.badges.BadgeStyles
import time.TimeProvider
import app.util.unboxOrZero
import app.values.valueOrZero
import org.dalririx.courses_core.domain.entities.Course
import java.text.DateFormat
import java.util.Date
import kotlin.math.ceil

/**
 * Only a previous LandingState.Success is reused. Any other state, or null, rebuilds every section
 * from the course.
 */
internal fun toLandingInfo(
    state: LandingState?,
    dateUtils: RelativeDateFormatter,
    locale: LocaleProvider,
    course: Course?,
    shouldPlayVideo: Boolean?,
    timeProvider: TimeProvider,
    tagGenerator: BadgeStyles
): LandingState.Success? {
    if (course == null) return null

    val success = state as? LandingState.Success

    // Reuse the parts already built for a previous success state
    val headingTitleInfo = success?.headingTitleInfo ?: HeadingTitleInfo(
        course.title ?: "",
        tagGenerator.buildBadges(
            course.isBasic,
            course.hasStarted(timeProvider) && course.isHighlighted == true,
            course.isTopSales,
            course.isSpecialization,
            course.isGuidedProject,
            course.aldaRen?.size.unboxOrZero(),
            course.toCourseState() is ViewMode.Enrolled
        )
    )

    // The up-vote rate is rounded up, so 86.2 becomes 87. Missing rate and count values become
    // zero, and landingInfoRows then omits the rating row.
    val landingCourseInfo = success?.landingCourseInfo ?: LandingCourseInfo(
        course.id.toString(),
        ceil(course.votesUpRate.valueOrZero()).toInt(),
        course.votesUpCount.unboxOrZero(),
        course.availableSubtitleLanguages.isNotNullOrEmpty(),
        course.availableAudioLanguages ?: emptyList(),
        course.language ?: "",
        course.purchasesCount.unboxOrZero()
    )
    // A course without a teacher gets an empty id but is still wrapped in a TeacherInfo.
    val teacherInfo = success?.teacherInfo ?: TeacherInfo(
        course.teacher?.id ?: "",
        course.teacherRole,
        course.teacher
    )
    // A cached list is reused even when empty. Only a null course teacher list falls back to an
    // empty list.
    val specializationTeachersInfo = success?.specializationTeachersInfo
        ?: course.teachers?.map { teacher ->
            SpecializationTeachersInfo(
                teacher.id ?: "",
                teacher.aboutMe,
                teacher.fullNameOrPermalink,
                teacher.avatar
            )
        }
        ?: emptyList()
    val viewMode = course.toCourseState()
    // An explicit argument wins over the previous state's value, and when both are null the result
    // is false.
    val shouldPlay = shouldPlayVideo ?: success?.shouldPlayVideo

    // startsAt is read as epoch seconds and multiplied by 1000 for Date, so 86400 gives a date one
    // day after the epoch. The date is formatted in MEDIUM style for the provider's locale and its
    // first letter is capitalized.
    var formattedStartsAt: String? = null
    if (course.startsAt != null) {
        val startsAtSeconds = course.startsAt?.toLong().orZero()
        val javaLocale = locale.getLocale()
        val formattedDate = DateFormat.getDateInstance(DateFormat.MEDIUM, javaLocale)
            .format(Date(startsAtSeconds * 1000))
        val context = dateUtils.context
        if (context != null) {
            // Without a context, the text stays null and the state receives an empty string.
            formattedStartsAt = context.getString(2131887218, formattedDate.capitalizeFirst(javaLocale))
        }
    }

    return LandingState.Success(
        courseReleased = course.hasStarted(timeProvider),
        courseReleasedDateFormatted = formattedStartsAt ?: "",
        userHasAccessToCourse = course.userAccess.orFalse(),
        headingTitleInfo = headingTitleInfo,
        landingCourseInfo = landingCourseInfo,
        teacherInfo = teacherInfo,
        shouldShowMultipleTeachers = run {
            // Multiple teachers are shown only for specializations or guided projects that also
            // report multiple teachers. Null flags count as false.
            val isSpecialization = course.isSpecialization
            (isSpecialization == true || course.isGuidedProject == true) && course.hasMultipleTeachers
        },
        specializationTeachersInfo = specializationTeachersInfo,
        viewMode = viewMode,
        shouldPlayVideo = shouldPlay.orFalse(),
        isFreeForPlus = course.isOpenForPlus
    )
}
