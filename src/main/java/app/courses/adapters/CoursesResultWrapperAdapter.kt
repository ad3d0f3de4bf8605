package app.courses.adapters

import app.courses5.AddCourseToCoursesListMutation.AddCourseData
import app.courses5.AddCourseToCoursesListMutation.CoursesList
import app.courses5.AddCourseToCoursesListMutation.Error

/**
 * Same shape as CoursesResultAdapter but for the add mutation, with its own CoursesList and Error
 * types. The two adapters are not interchangeable.
 */
internal object CoursesResultWrapperAdapter : P3.a_2<AddCourseData> {
	private val RESPONSE_NAMES = listOf("coursesList", "error")

	override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): AddCourseData {
		var coursesList: CoursesList? = null
		var error: Error? = null

		// coursesList and error are read independently, so both may be set or both may be null.
		loop@ while(true) {
			when(reader.I0(RESPONSE_NAMES)) {
				0 -> coursesList = P3.c_2.a(P3.c_2.b(CoursesListAdapter, false)).a(reader, customScalarAdapters)
				1 -> error = P3.c_2.a(P3.c_2.b(ErrorAdapter2, false)).a(reader, customScalarAdapters)

				else -> break@loop
			}
		}

		return AddCourseData(
				coursesList = coursesList,
				error = error)
	}

	override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: AddCourseData) {
		writer.V0("coursesList")
		P3.c_2.a(P3.c_2.b(CoursesListAdapter, false)).b(writer, customScalarAdapters, value.coursesList)
		writer.V0("error")
		P3.c_2.a(P3.c_2.b(ErrorAdapter2, false)).b(writer, customScalarAdapters, value.error)
	}
}
