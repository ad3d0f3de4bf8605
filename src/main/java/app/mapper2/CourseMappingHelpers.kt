package app.mapper2

import app.packs.PackData
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Course

/**
 * The courses of a recommended pack, as the pack answers them: references that carry only an id,
 * so each course holds its id alone. References without a numeric id are left out.
 */
class CourseMappingHelpers : Function<PackData, List<Course>> {
    override fun apply(packData: PackData): List<Course> =
        packData.data?.relationships?.courses?.data.orEmpty().mapNotNull { it.id?.toIntOrNull() }.map { Course(id = it) }
}
