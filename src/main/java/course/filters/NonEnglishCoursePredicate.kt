/*
 * True for any course whose language code isn't "en", so in a compareBy sort English courses come
 * before the rest.
 */
package course.filters

import org.dalririx.courses_core.domain.entities.Course

object NonEnglishCoursePredicate : (Course) -> Boolean {
    override fun invoke(course: Course) = course.language != "en"
}
