package app.course.mapping2

import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.CourseUnit

/**
 * Maps a course's units as the course player lists them: the units in their order, each with its
 * lessons, tasks, resources and files without gaps.
 */
class UnitsMapper : Function<List<CourseUnit>, List<CourseUnit>> {
    override fun apply(units: List<CourseUnit>): List<CourseUnit> = units.map { unit ->
        unit.copy(
            lessons = unit.lessons?.filterNotNull(),
            tasks = unit.tasks?.filterNotNull(),
            resources = unit.resources?.filterNotNull(),
            files = unit.files?.filterNotNull()
        )
    }

    /** The one mapper, as the streams use it. */
    companion object : Function<List<CourseUnit>, List<CourseUnit>> by UnitsMapper()
}
