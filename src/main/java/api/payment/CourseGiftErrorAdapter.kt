/*
 * Converts the error part of a gift redemption result between JSON and
 * RedeemCourseGiftMutation.RedeemCourseGiftError, which has an optional integer code and an
 * optional description. RedeemResultAdapter reaches it through obj(false).nullable(). That wrapper
 * opens and closes the surrounding JSON object, so fromJson and toJson here handle only the field
 * names and values inside it.
 */
package api.payment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.payment4.RedeemCourseGiftMutation

object CourseGiftErrorAdapter : Adapter<RedeemCourseGiftMutation.RedeemCourseGiftError> {
  val FIELD_NAMES = listOf("code", "description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemCourseGiftMutation.RedeemCourseGiftError {
    var code: Int? = null
    var description: String? = null
    while (true) {
      // selectName gives a position in FIELD_NAMES, so the branch numbers follow that list's
      // order. A field that never appears stays null.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> code = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RedeemCourseGiftMutation.RedeemCourseGiftError(
      code = code,
      description = description
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemCourseGiftMutation.RedeemCourseGiftError) {
    writer.name("code")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
