/*
 * Converts the top-level Data of RemoveCourseFromCoursesListMutation, whose single field
 * removeCourseFromCoursesList is handed to CoursesResultAdapter. From here, parsing descends
 * through CoursesResultAdapter, CourseDetailAdapter and the edge and node adapters down to each
 * course reference.
 */
package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.Data
import app.courses5.RemoveCourseFromCoursesListMutation.RemoveCourseFromCoursesList
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object RemoveCourseMutationAdapter : Adapter<Data> {
	private val RESPONSE_NAMES = listOf("removeCourseFromCoursesList")

	/**
	 * When the response has no removeCourseFromCoursesList name, or its value is JSON null, Data
	 * is still built with a null field.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
		var removeCourseFromCoursesList: RemoveCourseFromCoursesList? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> removeCourseFromCoursesList = CoursesResultAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		return Data(
				removeCourseFromCoursesList = removeCourseFromCoursesList)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
		writer.name("removeCourseFromCoursesList")
		CoursesResultAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.removeCourseFromCoursesList)
	}
}
