/*
 * Converts a single Edge of RemoveCourseFromCoursesListMutation, whose only field is node, handing
 * the node object to CourseRefAdapter; CourseEdgesAdapter uses it for each element of the edges
 * list.
 */
package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.Edge
import app.courses5.RemoveCourseFromCoursesListMutation.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CourseEdgeNodeAdapter : Adapter<Edge> {
	private val RESPONSE_NAMES = listOf("node")

	/**
	 * A missing node name leaves node null, and a JSON null is also mapped to null by nullable()
	 * rather than reaching CourseRefAdapter.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
		var node: Node? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> node = CourseRefAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		return Edge(
				node = node)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
		writer.name("node")
		CourseRefAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
	}
}
