package app.mivero.usecase

import app.util.collections.ListUtils
import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.Function

object TopTenListMapper :
    Function<List<Course?>, Any> {
    override fun apply(list: List<Course?>): Any {
        // Asks ListUtils.takeFirst for ten entries; TopFiveListMapper uses five for projects.
        return ListUtils.takeFirst(10, list)
    }
}
