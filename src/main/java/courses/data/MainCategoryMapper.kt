/*
 * Maps a Course to its main category, and other input fails the cast.
 */
package courses.data

import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.Function

object MainCategoryMapper : Function<Any, Any> {
    override fun apply(course: Any): Any {
        return (course as Course).mainCategory
    }
}
