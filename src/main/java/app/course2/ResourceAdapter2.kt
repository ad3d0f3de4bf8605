/*
 * Maps a JSON object with nullable string fields id, title, body and url onto CourseFile, reading
 * them in any order and writing them back in list order. It works inside an object that its caller
 * has already opened, as obj() does.
 */
package app.course2

import app.course2.FullCourseContent as CourseFragments
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResourceAdapter2 : Adapter<CourseFragments.CourseFile> {

  /**
   * fromJson's branch numbers are these positions: id is 0 and url is 3.
   */
  val RESPONSE_FIELDS: List<String> = listOf(
      "id",
      "title",
      "body",
      "url",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseFragments.CourseFile {
    var id: String? = null
    var title: String? = null
    var body: String? = null
    var url: String? = null
    var _reader: JsonReader? = reader
    while (true) {
      // Unlisted names are skipped, and a repeated listed name overwrites the earlier value, so
      // {"id":"a","id":"b"} leaves id as "b". A return of -1 at the object's end stops the loop.
      when (_reader!!.selectName(RESPONSE_FIELDS)) {
        0 -> id = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        2 -> body = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        3 -> url = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        else -> break
      }
    }
    return CourseFragments.CourseFile(
        id = id,
        title = title,
        body = body,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseFragments.CourseFile) {
    // Every name is written, with JSON null for a null property.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("body")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
