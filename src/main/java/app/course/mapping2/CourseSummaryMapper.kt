/*
 * Builds a small Course from a CourseResponse, reading the attributes under data and leaving
 * teachers empty.
 */
package app.course.mapping2

import app.course.api.CourseResponse
import app.util.orZero
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Teacher

class CourseSummaryMapper private constructor() : Function1<CourseResponse, Course> {
  override fun invoke(response: CourseResponse): Course {
    // An id that is missing or not numeric goes through toIntOrNull and then orZero. The cover
    // prefers the original url, then its defaultUrl, then an empty string. The teacher carries
    // only the related user's id.
    return Course(
      id = response.data?.id?.toIntOrNull().orZero(),
      title = response.data?.attributes?.title,
      cover = (response.data?.attributes?.livePlaceholder?.original?.url
        ?: response.data?.attributes?.livePlaceholder?.original?.defaultUrl).orEmpty(),
      teacher = Teacher(id = response.data?.relationships?.user?.data?.id),
      purchasesCount = response.data?.attributes?.purchasesCount,
      userAccess = response.data?.attributes?.hasAccess,
      teachers = emptyList(),
      isSpecialization = response.data?.attributes?.specialization,
      isGuidedProject = response.data?.attributes?.guidedProject,
    )
  }

	companion object {
		val instance = CourseSummaryMapper()
	}
}
