package app.graphql3

import app.course3.GetMiveRoLessonsQuery
import app.landing.model.LandingCourseUnitAdapter

/**
 * Builds a CourseUnit from a "__typename" key plus the fields that LandingCourseUnitAdapter reads
 * from the same object.
 */
object TypenameFragmentAdapter : P3.a_2<GetMiveRoLessonsQuery.CourseUnit> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetMiveRoLessonsQuery.CourseUnit {
    var __typename: String? = null

    loop@while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> __typename = P3.c_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // let the fragment adapter read the object
    reader.t()
    val _parsed_landingCourseUnit = LandingCourseUnitAdapter.fromJson(reader, customScalarAdapters)

    // The !! makes "__typename" required: without it this throws NullPointerException after the
    // fragment has already been read.
    return GetMiveRoLessonsQuery.CourseUnit(
      __typename = __typename!!,
      landingCourseUnit = _parsed_landingCourseUnit
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetMiveRoLessonsQuery.CourseUnit) {
    // Output keeps the read order: "__typename" first, then the fragment's keys.
    writer.V0("__typename")
    P3.c_2.a.b(writer, customScalarAdapters, value.__typename)
    val responseNames: List<String> = LandingCourseUnitAdapter.RESPONSE_NAMES
    LandingCourseUnitAdapter.toJson(writer, customScalarAdapters, value.landingCourseUnit)
  }
}
