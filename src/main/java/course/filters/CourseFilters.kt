package course.filters

import time.TimeProvider
import app.locale.LocaleProvider
import org.dalririx.courses_core.domain.entities.Course

// Courses in the locale language first, then English ones, then the rest
fun List<Course>.sortCoursesByLocale(locale: LocaleProvider) =
    sortedWith(
        compareBy<Course>(
            { it.language != locale.getLanguageCode() },
            NonEnglishCoursePredicate
        )
    )

// The locale language first, then English, then the rest
fun List<String>.sortLanguagesByLocale(locale: LocaleProvider) =
    sortedWith(
        compareBy<String>(
            { it != locale.getLanguageCode() },
            NonEnglishStringPredicate
        )
    )


fun Course.hasStarted(timeProvider: TimeProvider) : Boolean {
    // Throws IllegalArgumentException when startsAt is null, so call this only on courses that
    // have a start time.
    val startsAt = requireNotNull(this.startsAt) { "The course startsAt is null" }
    // startsAt is in seconds and the clock is in milliseconds, so 90 becomes 90000 before
    // comparing.
    return startsAt.toLong() * 1000 < timeProvider.getCurrentTimeMillis()
}
