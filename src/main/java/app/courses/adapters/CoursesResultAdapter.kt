/*
 * Converts the removeCourseFromCoursesList result of RemoveCourseFromCoursesListMutation, a pair
 * of an optional coursesList and an optional error. The list goes through CourseDetailAdapter and
 * the error through ErrorAdapter. RemoveCourseMutationAdapter calls this adapter for the
 * mutation's single data field.
 */
package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.CoursesList
import app.courses5.RemoveCourseFromCoursesListMutation.Error
import app.courses5.RemoveCourseFromCoursesListMutation.RemoveCourseFromCoursesList
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CoursesResultAdapter : Adapter<RemoveCourseFromCoursesList> {
	private val RESPONSE_NAMES = listOf("coursesList", "error")

	/**
	 * Both fields are nullable and parsed independently, so the result may carry a list, an error,
	 * both or neither, depending on which names the JSON holds.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCourseFromCoursesList {
		var coursesList: CoursesList? = null
		var error: Error? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> coursesList = CourseDetailAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
				1 -> error = ErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		return RemoveCourseFromCoursesList(
				coursesList = coursesList,
				error = error)
	}

	/**
	 * Both keys are written every time, with JSON null for whichever side is absent.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveCourseFromCoursesList) {
		writer.name("coursesList")
		CourseDetailAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.coursesList)
		writer.name("error")
		ErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.error)
	}
}
