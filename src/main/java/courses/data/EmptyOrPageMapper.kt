/*
 * Mode 0 replaces any input with a Single of an empty list. Other modes rebuild a paginated
 * response from the input's courses with a fresh default PageInfo, so the input must be a
 * CoursesPaginatedResponse.
 */
package courses.data

import app.content3.PageInfo
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class EmptyOrPageMapper(
    val mode: Int
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (mode) {
            0 -> Single.just(emptyList<Any>())
            else -> CoursesPaginatedResponse((t as CoursesPaginatedResponse).courses, PageInfo())
        }
    }

    companion object {
        val ERROR_TO_EMPTY = EmptyOrPageMapper(0)
        val PAGE = EmptyOrPageMapper(1)
    }
}
