/*
 * Reads and writes the id and title strings of an UpdateCoursesListMutation node, the innermost
 * level below SavedCourseEdgeAdapter.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.UpdateCoursesListMutation.Node

object SavedCourseNodeAdapter : Adapter<Node> {
  /**
   * The position in this list is the branch number in fromJson: "id" is 0 and "title" is 1.
   */
  val RESPONSE_NAMES = listOf("id", "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    var id: String? = null
    var title: String? = null

    // Example: {"id":"9"} returns Node(id = "9", title = null). A title key seen twice keeps its
    // second value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Node(
        id = id,
        title = title
    )
  }

  /**
   * Writes id and then title, with explicit nulls. The enclosing braces come from the obj()
   * wrapper in SavedCourseEdgeAdapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
