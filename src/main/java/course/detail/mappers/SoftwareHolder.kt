/*
 * Builds a course's recommended-software section as a flat list of rows: a header, one row per
 * software entry in its listed order, and a closing 12 dp spacer. A null course, or one whose
 * software list fails hasItems, yields an empty list, so the section adds no rows.
 */
package course.detail.mappers

import app.collections.hasItems
import app.course.RecommendedSoftwareHeaderRow
import app.course.RecommendedSoftwareRow
import app.rows2.EmptyRow
import org.dalririx.courses_core.domain.entities.Course

object SoftwareHolder {
    val softwareMapper = CourseSoftwareMapper.instance

    class CourseSoftwareMapper private constructor(): (Course?) -> List<Any> {

        override operator fun invoke(course: Course?): List<Any> {
            return mutableListOf<Any>().also { rows: MutableList<Any> ->
                if (course != null && course.software?.hasItems() == true) {
                    rows.add(RecommendedSoftwareHeaderRow())
                    course.software?.forEach { software ->
                        rows.add(RecommendedSoftwareRow(
                            softwareName = software.name,
                            avatar = software.icon,
                        ))
                    }
                    // Two software entries give four rows: the header, the two entries and this
                    // spacer.
                    rows.add(EmptyRow(heightDp = 12))
                }
            }
        }

        companion object {
            val instance: CourseSoftwareMapper by lazy { CourseSoftwareMapper() }
        }
    }

    /** The software rows of [course], as [softwareMapper] builds them. */
    operator fun invoke(course: Course?): List<Any> = softwareMapper(course)
}
