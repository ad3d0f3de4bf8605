package course.filters

import app.locale.LocaleProvider
import org.dalririx.courses_core.domain.entities.Course

// Only the courses in the locale language or in English, in their order
fun List<Course>.excludeOtherLanguageCourses(locale: LocaleProvider): List<Course> =
    filter { it.language == locale.getLanguageCode() || !NonEnglishCoursePredicate(it) }
