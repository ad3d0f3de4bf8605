package app.graphql3

import app.course3.GetMiveRoLessonsQuery

/**
 * Top-level data of the landing-lessons query. Its one "course" key goes through
 * CourseNodesAdapter, and course stays null when the key is absent.
 */
object CourseDataAdapter : P3.a_2<GetMiveRoLessonsQuery.Data> {

  val RESPONSE_NAMES: List<String> = listOf("course")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetMiveRoLessonsQuery.Data {
    var course: GetMiveRoLessonsQuery.Course2? = null

    loop@ while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> course = P3.c_2.a(P3.c_2.b(CourseNodesAdapter, false)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GetMiveRoLessonsQuery.Data(
      course = course
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetMiveRoLessonsQuery.Data) {
    writer.V0("course")
    // Same wrapping as the read branch, so output reads back the same way.
    P3.c_2.a(P3.c_2.b(CourseNodesAdapter, false)).b(writer, customScalarAdapters, value.course)
  }
}
