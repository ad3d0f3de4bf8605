/*
 * Converts one edge of the basic-content query, which holds a single node, to and from
 * CoursesBasicContentQuery.Edge. The node goes to TypenameNodeAdapter through obj(true), which
 * buffers the object so TypenameNodeAdapter can rewind and read it a second time. nullable() lets
 * a null node pass through.
 */
package app.graphql.adapter2

import app.courses4.GetCoursesBasicContentQuery as CoursesBasicContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object NodeAdapter : Adapter<CoursesBasicContentQuery.Edge> {
  val RESPONSE_NAMES: List<String> = listOf("node")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CoursesBasicContentQuery.Edge {
    var node: CoursesBasicContentQuery.Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) is needed here rather than obj(false), because TypenameNodeAdapter.fromJson
        // rewinds the reader after picking out __typename.
        0 -> node =
            TypenameNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CoursesBasicContentQuery.Edge(
      node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CoursesBasicContentQuery.Edge
  ) {
    writer.name("node")
    TypenameNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
