/*
 * Converts a LandingCourseUnit to and from Apollo JSON, in the same way CourseLessonAdapter
 * handles one lesson. fromJson collects id, title and courseLessons by field index until no listed
 * field remains. toJson writes them back in that order. The lesson list is decoded by chaining
 * CourseLessonAdapter as object, then nullable element, then list, then nullable list, which
 * matches the List<CourseLesson?>? field type.
 */
package app.landing.model

import app.landing.model.LandingCourseUnit.CourseLesson
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LandingCourseUnitAdapter : Adapter<LandingCourseUnit> {
  /**
   * The indexes in this list must stay in line with the when branches below.
   */
  val RESPONSE_NAMES = listOf("id", "title", "courseLessons")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandingCourseUnit {
    var id: String? = null
    var title: String? = null
    var courseLessons: List<CourseLesson?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj() here is not buffered; buffering is added one level down, where the video item
        // needs to rewind.
        2 -> courseLessons = CourseLessonAdapter.obj().nullable().list().nullable().fromJson(
            reader,
            customScalarAdapters
        )

        else -> {
          return LandingCourseUnit(
              id = id,
              title = title,
              courseLessons = courseLessons
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LandingCourseUnit
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("courseLessons")
    // The adapter chain must be the same as the one in fromJson, so that written JSON reads back
    // into the same shape.
    CourseLessonAdapter.obj().nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.courseLessons)
  }
}
