/*
 * Converts the AddCourseToCoursesList result of AddCourseToCoursesListMutation, imported as
 * AddCourseData, holding an optional coursesList and an optional error. It has the same shape as
 * CoursesResultAdapter but delegates to CoursesListAdapter and ErrorAdapter2, because its nested
 * types belong to AddCourseToCoursesListMutation.
 */
package app.courses.adapters

import app.courses5.AddCourseToCoursesListMutation.AddCourseToCoursesList as AddCourseData
import app.courses5.AddCourseToCoursesListMutation.CoursesList
import app.courses5.AddCourseToCoursesListMutation.Error
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CoursesResultWrapperAdapter : Adapter<AddCourseData> {
	private val RESPONSE_NAMES = listOf("coursesList", "error")

	/**
	 * Each field keeps null when its name is absent; the loop ends at the first selectName result
	 * other than 0 or 1.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCourseData {
		var coursesList: CoursesList? = null
		var error: Error? = null

		loop@ while(true) {
			when(reader.selectName(RESPONSE_NAMES)) {
				0 -> coursesList = CoursesListAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
				1 -> error = ErrorAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)

				else -> break@loop
			}
		}

		return AddCourseData(
				coursesList = coursesList,
				error = error)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCourseData) {
		writer.name("coursesList")
		CoursesListAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.coursesList)
		writer.name("error")
		ErrorAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.error)
	}
}
