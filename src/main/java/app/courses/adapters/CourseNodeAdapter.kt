/*
 * Reads and writes the id and title strings of a CreateCoursesListMutation node, the innermost
 * object reached through CourseEdgeAdapter2.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.CreateCoursesListMutation.Node as CourseNode

object CourseNodeAdapter : Adapter<CourseNode> {
  /**
   * The order fixes the branch numbers in fromJson: "id" is 0 and "title" is 1.
   */
  val RESPONSE_NAMES = listOf("id", "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseNode {
    var id: String? = null
    var title: String? = null

    // Example: {"title":"Intro","id":"7"} sets title first, then id, and returns CourseNode(id =
    // "7", title = "Intro"). Because keys are matched by name, their order in the input does not
    // matter.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CourseNode(
        id = id,
        title = title
    )
  }

  /**
   * Writes id before title, with explicit nulls for missing values. Opening and closing the object
   * is left to the obj() wrapper in CourseEdgeAdapter2.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseNode) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
