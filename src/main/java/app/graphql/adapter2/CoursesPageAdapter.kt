package app.graphql.adapter2

import app.courses4.CoursesByFilterQuery

internal object CoursesPageAdapter : P3.a_2<CoursesByFilterQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf("courses")
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2):
      CoursesByFilterQuery.Data {
    var courses: CoursesByFilterQuery.Courses? = null
    // Only "courses" is matched. If it is absent, Data.courses is null.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> courses =
            P3.c_2.a(P3.c_2.b(NodesPageAdapter,
            false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CoursesByFilterQuery.Data(
      courses = courses
    )
  }

  override fun b(
    writer: T3.e_2,
    customScalarAdapters: P3.y_2,
    value: CoursesByFilterQuery.Data
  ) {
    // Mirrors the read path with the same wrapped NodesPageAdapter.
    writer.V0("courses")
    P3.c_2.a(P3.c_2.b(NodesPageAdapter,
        false)).b(writer, customScalarAdapters, value.courses)
  }
}
