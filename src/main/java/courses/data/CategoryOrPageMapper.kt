/*
 * Mode 0 maps a Course to its main category, and any other mode wraps a course list in a paginated
 * response with a default PageInfo.
 */
package courses.data

import app.content3.PageInfo
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import io.reactivex.rxjava3.functions.Function

class CategoryOrPageMapper(
    val mode: Int
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Mode 0 needs a Course and other modes need a List, so input of the wrong type fails the
        // cast and errors the stream.
        return when (mode) {
            0 -> (t as Course).mainCategory
            else -> CoursesPaginatedResponse(
                t as List<Course>, PageInfo()
            )
        }
    }

    companion object {
        val MAIN_CATEGORY = CategoryOrPageMapper(0)
        val PAGE_RESPONSE = CategoryOrPageMapper(1)
    }
}
