/*
 * Converts CourseChild.Teacher2, imported as TeacherSummary, between JSON and Kotlin; it carries a
 * name, an avatar list and an id. Reading takes the listed fields in whatever order they appear
 * and builds the summary once selectName finds no further listed field. Writing emits
 * fullNameOrPermalink, avatarImgproxyUrl and id in that order.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import app.course2.CourseChild.Teacher2 as TeacherSummary
import app.adapters.ListReading
import app.course.item.SharedHelpers
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserSummaryAdapter: Adapter<TeacherSummary> {
  /**
   * Order sets the indexes: fullNameOrPermalink is 0, avatarImgproxyUrl is 1 and id is 2.
   */
  val RESPONSE_NAMES: List<String> = listOf("fullNameOrPermalink","avatarImgproxyUrl","id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeacherSummary {
    var fullNameOrPermalink: String? = null
    // Typed List<Any?> because AnyAdapter decodes the elements. The result casts it to
    // List<String>?, whose elements are non-null.
    var avatarImgproxyUrl: List<Any?>? = null
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // This is a nullable adapter, so a JSON null name becomes a null property.
        0 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> avatarImgproxyUrl = ListReading.readList(AnyAdapter, reader, customScalarAdapters) as List<Any?>?
        2 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> return TeacherSummary(
          fullNameOrPermalink = fullNameOrPermalink,
          avatarImgproxyUrl = avatarImgproxyUrl as List<String>?,
          id = id,
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeacherSummary) {
    writer.name("fullNameOrPermalink")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.name("avatarImgproxyUrl")
    SharedHelpers.wrapFlow(AnyAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
