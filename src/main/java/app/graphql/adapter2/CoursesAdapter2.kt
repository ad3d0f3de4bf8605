/*
 * Reads and writes the top-level data of the course ids query, whose only field is a nullable
 * courses object handled by NodesAdapter2.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses4.SelvoLiaIdsQuery.Courses
import app.courses4.SelvoLiaIdsQuery.Data

object CoursesAdapter2 : Adapter<Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var courses: Courses? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(false) reads the courses object straight from the stream without buffering. If the
        // key is absent, courses stays null.
        0 -> courses = NodesAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
        courses = courses
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    // The key is always written, as JSON null when there are no courses.
    writer.name("courses")
    NodesAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
  }

  private val RESPONSE_NAMES = listOf("courses")
}
