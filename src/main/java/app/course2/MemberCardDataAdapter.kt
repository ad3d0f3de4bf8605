/*
 * Converts the Teacher3 member card between JSON and Kotlin using four fields. Each field read
 * goes to a local chosen by selectName's index, and Teacher3 is built once no listed field
 * remains. Writing emits id, fullNameOrPermalink, seekingThisJob and avatarImgproxyUrl in that
 * order, matching RESPONSE_NAMES.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import app.course2.FullCourseContent.Teacher3
import app.adapters.ListReading
import app.course.item.SharedHelpers
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MemberCardDataAdapter : Adapter<Teacher3> {
  /**
   * Indexes 0 to 3 in this list drive the when branches in fromJson.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "fullNameOrPermalink", "seekingThisJob",
    "avatarImgproxyUrl")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Teacher3 {
    var id: String? = null
    var fullNameOrPermalink: String? = null
    var seekingThisJob: String? = null
    // Holds the "avatarImgproxyUrl" value despite its local name. It is left null if that field is
    // missing, and is cast to List<String>?, with a non-null element type, when Teacher3 is built.
    var avatarUrl: List<Any?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> fullNameOrPermalink = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> seekingThisJob = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> avatarUrl = ListReading.readList(AnyAdapter, reader, customScalarAdapters) as List<Any?>?
        else -> return Teacher3(
          id = id,
          fullNameOrPermalink = fullNameOrPermalink,
          seekingThisJob = seekingThisJob,
          avatarImgproxyUrl = avatarUrl as List<String>?,
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Teacher3) {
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
