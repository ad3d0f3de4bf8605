/*
 * Reads and writes the mainCategory object of the teacher's-courses query, of which only the id
 * key is kept. CourseSummaryAdapter calls it through obj(false).nullable(). Here id is also
 * nullable, so {} and {"id":null} both give MainCategory(id = null).
 */
package app.graphql.adapter2

import app.courses4.GetCoursesOfTeacherQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdAdapter : Adapter<GetCoursesOfTeacherQuery.MainCategory> {
  val RESPONSE_NAMES: List<String> = listOf("id")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCoursesOfTeacherQuery.MainCategory {
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCoursesOfTeacherQuery.MainCategory(
      id = id
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCoursesOfTeacherQuery.MainCategory
  ) {
    // id is always written, as JSON null when absent.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
