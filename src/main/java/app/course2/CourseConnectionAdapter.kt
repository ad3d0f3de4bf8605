/*
 * Converts CourseConnection to and from JSON. Reading walks the object's fields, sends the "nodes"
 * value to AdapterReading with a buffered, nullable node adapter and builds the result. Writing
 * emits "nodes" through that same node adapter wrapped as a nullable list.
 */
package app.course2

import app.json.AdapterReading
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CourseConnectionAdapter : Adapter<CourseConnection> {
  val RESPONSE_NAMES: List<String> = listOf("nodes")

  fun readCourseConnection(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CourseConnection {
    // Left null when the object carries no "nodes" field, so the result then has null nodes.
    var nodes: List<CourseConnection.Node?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each node object, which lets the node adapter rewind and reread that
        // node's fields.
        0 -> nodes = AdapterReading.read(
          CourseDetailsAdapter2.obj(true).nullable(),
          reader,
          customScalarAdapters,
        ) as List<CourseConnection.Node?>?
        else -> break
      }
    }
    return CourseConnection(
      nodes = nodes,
    )
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseConnection =
    readCourseConnection(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseConnection) {
    writer.name("nodes")
    CourseDetailsAdapter2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
  }
}
