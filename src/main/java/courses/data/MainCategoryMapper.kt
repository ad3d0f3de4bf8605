package courses.data

import org.dalririx.courses_core.domain.entities.Course

/**
 * Gives the same result as CategoryOrPageMapper.MAIN_CATEGORY; the input must be a Course.
 */
object MainCategoryMapper : ua.i_2<Any, Any> {
    override fun apply(course: Any): Any {
        return (course as Course).mainCategory
    }
}
