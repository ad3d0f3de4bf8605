package player.course

import collectionadapters.CollectionAdapters
import graphql.Adapter2
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader2
import json.JsonWriter
import nullableadapters.NullableAdapters

internal object CourseUnitAdapter : Adapter2<PlayerTrackingInfo.CourseUnit> {
  /**
   * The indexes in the when below follow this order, so reordering the names means renumbering the
   * branches.
   */
  private val RESPONSE_NAMES = listOf("id", "courseLessons")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
    PlayerTrackingInfo.CourseUnit {
    var id: String? = null
    var courseLessons: List<PlayerTrackingInfo.CourseLesson>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.idAdapter.fromJson(reader, customScalarAdapters)
        // Keep this element adapter the same as the one in toJson below.
        1 -> courseLessons =
          CollectionAdapters.readList(Adapters.withNullability(CourseLessonAdapter, false), reader,
            customScalarAdapters)
        else -> break
      }
    }

    // A missing "id" or "courseLessons" leaves that field null.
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
    Adapters.idAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("courseLessons")
    NullableAdapters.nullableList(Adapters.withNullability(CourseLessonAdapter, false)).toJson(writer,
      customScalarAdapters, value.courseLessons)
  }
}
