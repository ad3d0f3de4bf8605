/*
 * Builds ResourceParams from a resource row and a course. The course, category and resource ids
 * come from the row, and only the isBasic flag comes from the course.
 */
package app.course.mappers

import app.course.mapping.CommonUtils
import app.course.rows.ResourceRow
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.ResourceParams

object ResourceParamsMappers {

    // region Mapper
    val resourceParamsMapper: (resourceRow: ResourceRow, course: Course?) -> ResourceParams =
        object : (ResourceRow, Course?) -> ResourceParams {
            override fun invoke(
                resourceRow: ResourceRow,
                course: Course?
            ): ResourceParams {

                // A null course hands null to CommonUtils.orFalse.
                val isBasic = CommonUtils.orFalse(course?.isBasic)
                val categoryId = resourceRow.categoryId
                val resourceId = resourceRow.resourceId
                val courseId = resourceRow.courseId

                // Arguments are passed by position as courseId, categoryId, isBasic, resourceId.
                // Reordering the locals above changes nothing, but reordering these four does.
                return ResourceParams(
                    courseId,
                    categoryId,
                    isBasic,
                    resourceId
                )
            }
        }
    // endregion
}
