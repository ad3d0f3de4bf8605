/*
 * Reads and writes the edge wrapper around a single course, passing its node to CourseAdapter3
 * through a wrapper chain that also accepts JSON null.
 */
package app.courses.adapters

import app.courses5.GetCoursesListsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseEdgeAdapter3: Adapter<GetCoursesListsQuery.CourseEdge> {
    val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursesListsQuery.CourseEdge {
    var node: GetCoursesListsQuery.CourseNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A node of JSON null becomes a null node. Otherwise obj(false) opens the object,
        // CourseAdapter3 reads its fields, and the wrapper closes it again.
        0 -> node = CourseAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCoursesListsQuery.CourseEdge(
      node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursesListsQuery.CourseEdge) {
    writer.name("node")
    CourseAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
