package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.Data
import app.courses5.RemoveCourseFromCoursesListMutation.RemoveCourseFromCoursesList

/**
 * Top-level data of the remove-course mutation. A response without "removeCourseFromCoursesList"
 * yields Data with that field null rather than failing.
 */
internal object RemoveCourseMutationAdapter : P3.a_2<Data> {
	private val RESPONSE_NAMES = listOf("removeCourseFromCoursesList")

	override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): Data {
		var removeCourseFromCoursesList: RemoveCourseFromCoursesList? = null
		while (true) {
			when (reader.I0(RESPONSE_NAMES)) {
				0 -> removeCourseFromCoursesList = P3.c_2.a(P3.c_2.b(CoursesResultAdapter, false)).a(reader, customScalarAdapters)
				else -> break
			}
		}

		return Data(
				removeCourseFromCoursesList = removeCourseFromCoursesList)
	}

	/**
	 * Always writes the single key, even when its value is null.
	 */
	override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: Data) {
		writer.V0("removeCourseFromCoursesList")
		P3.c_2.a(P3.c_2.b(CoursesResultAdapter, false)).b(writer, customScalarAdapters, value.removeCourseFromCoursesList)
	}
}
