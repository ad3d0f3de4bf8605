package app.graphql.adapter2

import P3.Adapter
import P3.Adapters
import P3.CustomScalarAdapters
import T3.JsonReader
import T3.JsonWriter
import app.courses4.SelvoLiaIdsQuery.Courses
import app.courses4.SelvoLiaIdsQuery.Data

object CoursesAdapter2 : Adapter<Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var courses: Courses? = null

    // Only "courses" is matched; any other name ends the loop, and a missing "courses" leaves it
    // null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> courses = Adapters.nullable(Adapters.obj(NodesAdapter2, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
        courses = courses
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("courses")
    // A null courses value is still written, as a JSON null under the "courses" name.
    Adapters.nullable(Adapters.obj(NodesAdapter2, false)).toJson(writer, customScalarAdapters, value.courses)
  }

  private val RESPONSE_NAMES = listOf("courses")
}
