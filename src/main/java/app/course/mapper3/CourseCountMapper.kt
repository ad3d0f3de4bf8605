/*
 * Reduces a list to its element count, so three courses give 3.
 */
package app.course.mapper3

import io.reactivex.rxjava3.functions.Function

object CourseCountMapper : Function<List<Any>, Int> {
    override fun apply(courseResult: List<Any>): Int = courseResult.size
}
