/*
 * Cuts a project list to its first five entries with ListUtils.takeFirst, as an Rx map step.
 */
package app.mivero.usecase

import app.course.model.CourseProject
import app.util.collections.ListUtils
import io.reactivex.rxjava3.functions.Function

object TopFiveListMapper :
    Function<List<CourseProject?>, List<CourseProject?>> {
    override fun apply(list: List<CourseProject?>): List<CourseProject?> {
        return ListUtils.takeFirst(5, list)
    }
}
