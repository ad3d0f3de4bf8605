/*
 * Converts a course lesson, which holds just one nullable id, between Apollo JSON and its model.
 */
package player.course

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CourseLessonAdapter : Adapter<PlayerTrackingInfo.CourseLesson> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    PlayerTrackingInfo.CourseLesson {
    var id: String? = null
    // Reading stops at the first selectName result other than 0, so an absent id stays null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PlayerTrackingInfo.CourseLesson(
      id = id
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerTrackingInfo.CourseLesson
  ) {
    // Only the name and value pair is written here; the object braces come from the obj wrapper
    // that callers put around this adapter.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
