/*
 * Converts the Teacher2 member card to and from JSON. fromJson fills four locals by selectName
 * index: it reads the strings with StringAdapter and the avatar list through ListReading with
 * AnyAdapter elements. It builds Teacher2 once no listed field is left. toJson writes the same
 * four names in list order, with strings going through NullableStringAdapter and the list through
 * SharedHelpers.wrapFlow with AnyAdapter.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import app.course2.FullCourseContent.Teacher2
import app.adapters.ListReading
import app.course.item.SharedHelpers
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MemberCardAdapter : Adapter<Teacher2> {
  /**
   * Each name's position is the index selectName returns, so reordering this list means
   * renumbering the when branches below.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "fullNameOrPermalink",
    "seekingThisJob", "avatarImgproxyUrl")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Teacher2 {
    var id: String? = null
    var fullNameOrPermalink: String? = null
    var seekingThisJob: String? = null
    // Typed List<Any?> because AnyAdapter decodes elements without a fixed type. It is cast to
    // List<String?>? only when Teacher2 is built.
    var avatarImgproxyUrl: List<Any?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> fullNameOrPermalink = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> seekingThisJob = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> avatarImgproxyUrl = ListReading.readList(AnyAdapter, reader, customScalarAdapters) as List<Any?>?
        else -> return Teacher2(
          id = id,
          fullNameOrPermalink = fullNameOrPermalink,
          seekingThisJob = seekingThisJob,
          avatarImgproxyUrl = avatarImgproxyUrl as List<String?>?,
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Teacher2) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("fullNameOrPermalink")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.name("seekingThisJob")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.seekingThisJob)
    writer.name("avatarImgproxyUrl")
    SharedHelpers.wrapFlow(AnyAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
  }
}
