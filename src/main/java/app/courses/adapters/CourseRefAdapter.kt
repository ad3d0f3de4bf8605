/*
 * Converts the Node of RemoveCourseFromCoursesListMutation, carrying only id and title, which
 * CourseEdgeNodeAdapter reads under node.
 */
package app.courses.adapters

import app.courses5.RemoveCourseFromCoursesListMutation.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CourseRefAdapter : Adapter<Node> {
	private val RESPONSE_NAMES = listOf("id", "title")

	/**
	 * Both names are optional and may come in either order; whichever is missing stays null, and a
	 * repeated name keeps its last value.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
		var id: String? = null
		var title: String? = null

		loop@ while(true) {
			when(reader.selectName(RESPONSE_NAMES)) {
				0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)

				else -> {
					break@loop
				}
			}
		}

		return Node(
				id,
				title)
	}

	/**
	 * Writes id before title with no surrounding braces, relying on the caller's obj wrapper to
	 * open and close the object.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
		writer.name("id")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("title")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
	}
}
