package app.mivero.usecase

import app.util.collections.ListUtils
import org.dalririx.courses_core.domain.entities.Course
import ua.i_2

object TopTenListMapper :
    i_2<List<Course?>, Any> {
    override fun apply(list: List<Course?>): Any {
        // Asks ListUtils.takeFirst for ten entries; TopFiveListMapper uses five for projects.
        return ListUtils.takeFirst(10, list)
    }
}
