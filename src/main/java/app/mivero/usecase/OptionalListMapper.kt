/*
 * Wraps each course list, null entries included, in a present Optional so it can feed the
 * Optional-typed join.
 */
package app.mivero.usecase

import org.dalririx.courses_core.domain.entities.Course
import java.util.Optional
import io.reactivex.rxjava3.functions.Function

object OptionalListMapper :
    Function<List<Course?>, Optional<List<Course?>>> {
    override fun apply(list: List<Course?>): Optional<List<Course?>> {
        return Optional.of(list)
    }
}
