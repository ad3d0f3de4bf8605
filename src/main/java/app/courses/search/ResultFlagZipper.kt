/*
 * Pairs a paginated course response with a flag that is true only when the second value equals
 * Boolean true.
 */
package app.courses.search

import app.content3.Result
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import io.reactivex.rxjava3.functions.BiFunction

internal object ResultFlagZipper : BiFunction<CoursesPaginatedResponse, Any, Pair<CoursesPaginatedResponse, Boolean>> {
    override fun apply(result: CoursesPaginatedResponse, isPlus: Any) = result to (isPlus == true)
}
