/*
 * Converts the Teacher2 type of GetRecommendedCoursesQuery to and from JSON holding one nullable
 * string, fullNameOrPermalink. Reading matches the key by its index in RESPONSE_NAMES, and writing
 * emits the same key name.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.course3.GetRecommendedCoursesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OwnerNameAdapter : Adapter<GetRecommendedCoursesQuery.Teacher2> {
  val RESPONSE_NAMES = listOf("fullNameOrPermalink")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.Teacher2 {
    var fullNameOrPermalink: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> fullNameOrPermalink = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetRecommendedCoursesQuery.Teacher2(
        fullNameOrPermalink = fullNameOrPermalink
    )
  }

  /**
   * Writes only the field name and value; opening and closing the surrounding JSON object is left
   * to the caller, such as an obj() wrapper.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.Teacher2) {
    writer.name("fullNameOrPermalink")
    StringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
  }
}
