/*
 * Maps the Icon2 type of GetCourseBasicLandingQuery to and from a JSON object with the single
 * nullable string key "s100x100". It is read through the nullable string adapter and written back
 * under the same name.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.course3.GetCourseBasicLandingQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageSizeAdapter : Adapter<GetCourseBasicLandingQuery.Icon2> {
  val RESPONSE_NAMES = listOf("s100x100")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.Icon2 {
    var s100x100: String? = null
    // The loop continues while selectName returns 0 and breaks on any other result, so s100x100
    // remains null when the key is absent.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> s100x100 = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCourseBasicLandingQuery.Icon2(
        s100x100 = s100x100
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseBasicLandingQuery.Icon2) {
    writer.name("s100x100")
    StringAdapter.toJson(writer, customScalarAdapters, value.s100x100)
  }
}
