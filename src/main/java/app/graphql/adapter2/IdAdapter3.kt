package app.graphql.adapter2

import P3.Adapter
import P3.Adapters
import P3.CustomScalarAdapters
import T3.JsonReader
import T3.JsonWriter
import app.courses4.SelvoLiaIdsQuery.CourseNode

object IdAdapter3 : Adapter<CourseNode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseNode {
    var id: String? = null

    // A missing or JSON-null "id" leaves id null instead of failing.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CourseNode(
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseNode) {
    // The "id" name is written even when the value is null.
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  private val RESPONSE_NAMES = listOf("id")
}
