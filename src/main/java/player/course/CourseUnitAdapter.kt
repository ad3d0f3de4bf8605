/*
 * Converts a course unit, with its id and nested lesson list, between Apollo JSON and its model.
 * Each lesson is handed to CourseLessonAdapter, wrapped with obj(false) so the lesson's braces are
 * consumed around that adapter's field loop.
 */
package player.course

import com.apollographql.apollo3.api.NullableStringAdapter
import app.collections.CollectionAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nullableadapters.NullableAdapters

internal object CourseUnitAdapter : Adapter<PlayerTrackingInfo.CourseUnit> {
  private val RESPONSE_NAMES = listOf("id", "courseLessons")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    PlayerTrackingInfo.CourseUnit {
    var id: String? = null
    var courseLessons: List<PlayerTrackingInfo.CourseLesson>? = null
    // The two fields may arrive in either order, and any field that is never selected stays null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // CollectionAdapters.readList reads the array and applies the wrapped lesson adapter to
        // each element.
        1 -> courseLessons =
          CollectionAdapters.readList(CourseLessonAdapter.obj(false), reader,
            customScalarAdapters)
        else -> break
      }
    }

    return PlayerTrackingInfo.CourseUnit(
      id = id,
      courseLessons = courseLessons
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerTrackingInfo.CourseUnit
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("courseLessons")
    // Writing goes through NullableAdapters.nullableList while reading uses
    // CollectionAdapters.readList, so a change to the lesson list format must be made on both
    // sides.
    NullableAdapters.nullableList(CourseLessonAdapter.obj(false)).toJson(writer,
      customScalarAdapters, value.courseLessons)
  }
}
