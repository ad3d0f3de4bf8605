/*
 * Converts a course node of the course ids query, which holds only a nullable id, to and from
 * JSON.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses4.SelvoLiaIdsQuery.CourseNode

object IdAdapter3 : Adapter<CourseNode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseNode {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null and an absent id both leave id null. The loop stops on any index other than
        // 0.
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CourseNode(
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseNode) {
    // The id key is always written, as null when value.id is null.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  private val RESPONSE_NAMES = listOf("id")
}
