/*
 * Wraps each project list, null entries included, in a present Optional for the Optional-typed
 * landing join.
 */
package app.mivero.usecase

import app.course.model.CourseProject
import java.util.Optional
import io.reactivex.rxjava3.functions.Function

object ListOptionalWrapper :
    Function<List<CourseProject?>, Optional<List<CourseProject?>>> {
    override fun apply(list: List<CourseProject?>): Optional<List<CourseProject?>> {
        return Optional.of(list)
    }
}
