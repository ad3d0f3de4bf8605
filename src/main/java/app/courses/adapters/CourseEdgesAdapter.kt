/*
 * Converts the courses connection of RemoveCourseFromCoursesListMutation, the value
 * CourseDetailAdapter reads under courses, into a Courses holding a nullable list of Edge. Each
 * element goes through CourseEdgeNodeAdapter with obj(false) and nullable(); reading uses
 * ListAdapters.readList and writing uses DeeplinkCallback.wrap.
 */
package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.Courses
import app.courses5.RemoveCourseFromCoursesListMutation.Edge
import app.adapters.ListAdapters
import app.links.DeeplinkCallback
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list

internal object CourseEdgesAdapter : Adapter<Courses> {
	private val RESPONSE_NAMES = listOf("edges")

	/**
	 * An absent edges name leaves the list null rather than empty, and any element may itself be
	 * null because the element adapter is wrapped in nullable().
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Courses {
		var edges: List<Edge?>? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> edges = ListAdapters.readList(CourseEdgeNodeAdapter.obj(false).nullable(), reader, customScalarAdapters)
				else -> break
			}
		}

		return Courses(
				edges = edges)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Courses){
		writer.name("edges")

		DeeplinkCallback.wrap(CourseEdgeNodeAdapter.obj(false).nullable())
				.toJson(writer, customScalarAdapters, value.edges)
	}
}
