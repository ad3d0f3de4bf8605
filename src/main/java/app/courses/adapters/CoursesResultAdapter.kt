package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.CoursesList
import app.courses5.RemoveCourseFromCoursesListMutation.Error
import app.courses5.RemoveCourseFromCoursesListMutation.RemoveCourseFromCoursesList

/**
 * Result of the remove-course mutation. Nothing here makes coursesList and error exclusive: both,
 * either or neither may be set, so both need checking.
 */
internal object CoursesResultAdapter : P3.a_2<RemoveCourseFromCoursesList> {
	private val RESPONSE_NAMES = listOf("coursesList", "error")

	override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): RemoveCourseFromCoursesList {
		var coursesList: CoursesList? = null
		var error: Error? = null
		while (true) {
			when (reader.I0(RESPONSE_NAMES)) {
				0 -> coursesList = P3.c_2.a(P3.c_2.b(CourseDetailAdapter, false)).a(reader, customScalarAdapters)
				1 -> error = P3.c_2.a(P3.c_2.b(ErrorAdapter, false)).a(reader, customScalarAdapters)
				else -> break
			}
		}

		return RemoveCourseFromCoursesList(
				coursesList = coursesList,
				error = error)
	}

	/**
	 * Both keys are always written, even when one value is null.
	 */
	override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: RemoveCourseFromCoursesList) {
		writer.V0("coursesList")
		P3.c_2.a(P3.c_2.b(CourseDetailAdapter, false)).b(writer, customScalarAdapters, value.coursesList)
		writer.V0("error")
		P3.c_2.a(P3.c_2.b(ErrorAdapter, false)).b(writer, customScalarAdapters, value.error)
	}
}
