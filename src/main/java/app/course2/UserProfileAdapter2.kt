/*
 * Converts Teacher1, a profile with four string fields and two avatar lists, to and from JSON.
 * fromJson assigns each field by its selectName index and builds Teacher1 once no listed field
 * remains, casting both lists to List<String?>?. Fields absent from the JSON stay null. toJson
 * writes all six names in RESPONSE_NAMES order, with strings going through NullableStringAdapter
 * and lists through SharedHelpers.wrapFlow with AnyAdapter.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import app.course2.FullCourseContent.Teacher1
import app.adapters.ListReading
import app.course.item.SharedHelpers
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserProfileAdapter2 : Adapter<Teacher1> {
  /**
   * Each name's index in this list is the selectName result: 0 to 3 are the strings, 4 is
   * avatarUrl and 5 is avatarImgproxyUrl.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "aboutMe", "descriptionMd", "fullNameOrPermalink",
    "avatarUrl","avatarImgproxyUrl")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Teacher1 {
    var id: String? = null
    var aboutMe: String? = null
    var descriptionMd: String? = null
    var fullNameOrPermalink: String? = null
    var avatarUrl: List<Any?>? = null
    var avatarImgproxyUrl: List<Any?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts an explicit JSON null here, so a null value and a missing
        // field both leave the local null.
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> aboutMe = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Both avatar lists are read with AnyAdapter elements, hence List<Any?> locals that are
        // cast only when Teacher1 is built.
        4 -> avatarUrl = ListReading.readList(AnyAdapter, reader, customScalarAdapters) as List<Any?>?
        5 -> avatarImgproxyUrl = ListReading.readList(AnyAdapter, reader, customScalarAdapters) as List<Any?>?
        else -> return Teacher1(
          id = id,
          aboutMe = aboutMe,
          descriptionMd = descriptionMd,
          fullNameOrPermalink = fullNameOrPermalink,
          avatarUrl = avatarUrl as List<String?>?,
          avatarImgproxyUrl = avatarImgproxyUrl as List<String?>?,
        )
      }
    }
  }

  /**
   * Output order matches RESPONSE_NAMES, and null string properties are written as JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Teacher1) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("aboutMe")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.aboutMe)
    writer.name("descriptionMd")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
    writer.name("fullNameOrPermalink")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.name("avatarUrl")
    SharedHelpers.wrapFlow(AnyAdapter).toJson(writer, customScalarAdapters, value.avatarUrl)
    writer.name("avatarImgproxyUrl")
    SharedHelpers.wrapFlow(AnyAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
  }
}
