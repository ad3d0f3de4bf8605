/*
 * Cuts a course list to its first ten entries with ListUtils.takeFirst, as an Rx map step.
 */
package app.mivero.usecase

import app.util.collections.ListUtils
import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.Function

object TopTenListMapper :
    Function<List<Course?>, List<Course?>> {
    override fun apply(list: List<Course?>): List<Course?> {
        return ListUtils.takeFirst(10, list)
    }
}
