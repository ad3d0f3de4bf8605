/*
 * Wraps one optional course Node under the key "node" for GetCourseProgressQuery. The node object
 * itself is read and written by CourseDetailsAdapter, wrapped with obj(false).nullable().
 */
package app.graphql.adapter2

import app.courses4.GetCourseProgressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Edge
 */
object NodeWrapperAdapter : Adapter<GetCourseProgressQuery.Edge> {
  val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseProgressQuery.Edge {
    var node: GetCourseProgressQuery.Node? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null here gives a null node rather than an error. A missing "node" key also
        // leaves node null, and the Edge is still built.
        0 -> node = CourseDetailsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCourseProgressQuery.Edge(
      node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseProgressQuery.Edge) {
    writer.name("node")
    CourseDetailsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
