/*
 * Converts a course content connection between JSON and FullCourseContentConnection. Reading and
 * writing cover only the nodes field, and each node is delegated to FullCourseContentNodeAdapter.
 */
package app.course2

import app.adapters.ListAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.util.ListReaders
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FullCourseContentConnectionAdapter : Adapter<FullCourseContentConnection> {
  val nodesFieldNames = listOf("nodes")

  fun readNodes(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FullCourseContentConnection {
    // Stays null when the object has no nodes field. If nodes appears more than once, the last
    // list read is kept.
    var nodes: List<FullCourseContentConnection.Node?>? = null
    while (true) {
      val __typename = reader.selectName(nodesFieldNames)
      if (__typename == 0) {
        // Each element is either null or a node read through obj(true). That adapter buffers the
        // node so FullCourseContentNodeAdapter can rewind and read it twice.
        nodes = ListReaders.readList(
            FullCourseContentNodeAdapter.obj(true).nullable(),
            reader,
            customScalarAdapters
        )
      } else {
        break
      }
    }
    return FullCourseContentConnection(
        nodes = nodes
    )

  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullCourseContentConnection =
      readNodes(reader, customScalarAdapters)

  /** Writes the nodes field the way [readNodes] reads it back. */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullCourseContentConnection) {
    writer.name(nodesFieldNames[0])
    ListAdapters.listAdapter(FullCourseContentNodeAdapter.obj(true)).toJson(writer, customScalarAdapters, value.nodes)
  }

}
