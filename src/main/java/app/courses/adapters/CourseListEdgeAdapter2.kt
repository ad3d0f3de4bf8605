/*
 * Unwraps one edge of the course-lists connection into its node. CourseListAdapter3 reads the list
 * object, inside a wrapper that turns JSON null into a null node.
 */
package app.courses.adapters

import app.courses5.GetCoursesListsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseListEdgeAdapter2: Adapter<GetCoursesListsQuery.CoursesListEdge> {
    val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursesListsQuery.CoursesListEdge {
    var node: GetCoursesListsQuery.CoursesListNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node = CourseListAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCoursesListsQuery.CoursesListEdge(
      node = node
    )
  }

  /**
   * Always writes the node name, using JSON null when the edge holds no node, so a written edge is
   * never an empty object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursesListsQuery.CoursesListEdge) {
    writer.name("node")
    CourseListAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
