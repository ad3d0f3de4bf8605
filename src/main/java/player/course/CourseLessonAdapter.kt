package player.course

import graphql.Adapter2
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader2
import json.JsonWriter

internal object CourseLessonAdapter : Adapter2<PlayerTrackingInfo.CourseLesson> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
    PlayerTrackingInfo.CourseLesson {
    var id: String? = null
    // The loop ends at the first name other than "id". A lesson without "id" gets a null id.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.idAdapter.fromJson(reader, customScalarAdapters)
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
    // "id" is always written, even when value.id is null.
    writer.name("id")
    Adapters.idAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
