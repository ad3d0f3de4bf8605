package app.mivero.usecase

import app.course.model.CourseProject
import app.util.collections.ListUtils
import ua.i_2

object TopFiveListMapper :
    i_2<List<CourseProject?>, Any> {
    override fun apply(list: List<CourseProject?>): Any {
        // Asks ListUtils.takeFirst for five entries; TopTenListMapper uses ten for courses.
        return ListUtils.takeFirst(5, list)
    }
}
