/*
 * Builds a course unit of the lessons query from two passes over the same JSON object. The first
 * pass picks out __typename; then the reader is rewound and LandingCourseUnitAdapter reads the
 * whole object into the landing course unit. Writing emits __typename first and then the
 * fragment's own fields into the same object.
 */
package app.graphql3

import app.course3.GetMiveRoLessonsQuery
import app.landing.model.LandingCourseUnitAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter : Adapter<GetMiveRoLessonsQuery.CourseUnit> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMiveRoLessonsQuery.CourseUnit {
    var __typename: String? = null

    // This pass looks only for __typename and stops at the first unmatched index.
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // let the fragment adapter read the object
    reader.rewind()
    // The rewind above is needed because otherwise this read would start after the fields the loop
    // already passed. It works here because CourseDetailAdapter wraps this adapter with obj(true),
    // which buffers the object.
    val _parsed_landingCourseUnit = LandingCourseUnitAdapter.fromJson(reader, customScalarAdapters)

    // If __typename was missing, the !! throws a NullPointerException, so every course unit must
    // carry that field.
    return GetMiveRoLessonsQuery.CourseUnit(
      __typename = __typename!!,
      landingCourseUnit = _parsed_landingCourseUnit
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMiveRoLessonsQuery.CourseUnit) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val responseNames: List<String> = LandingCourseUnitAdapter.RESPONSE_NAMES
    LandingCourseUnitAdapter.toJson(writer, customScalarAdapters, value.landingCourseUnit)
  }
}
