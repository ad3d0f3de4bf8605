/*
 * Reads and writes BasicCourse's mainCategory object, keeping only its string id. Any other names
 * in the object are skipped by selectName.
 */
package app.course2

import app.course2.BasicCourse as LessonRowState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdOnlyAdapter3 : Adapter<LessonRowState.MainCategory> {

  val RESPONSE_FIELDS: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonRowState.MainCategory {
    var id: String? = null
    var _reader: JsonReader? = reader
    while (true) {
      // Returns 0 for id and -1 once the object ends. A missing or null id gives MainCategory(id =
      // null).
      when (_reader!!.selectName(RESPONSE_FIELDS)) {
        0 -> id = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        else -> break
      }
    }
    return LessonRowState.MainCategory(id = id)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonRowState.MainCategory) {
    // The id name is always written, with JSON null when the value is null.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
