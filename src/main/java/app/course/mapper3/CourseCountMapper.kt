package app.course.mapper3

/**
 * Maps any result list to its size; an empty list gives 0.
 */
object CourseCountMapper : ua.i_2<List<Any>, Int> {
    override fun apply(courseResult: List<Any>): Int = courseResult.size
}
