package app.graphql.adapter2

import app.courses4.GetCoursesOfTeacherQuery

internal object CoursesNodesAdapter : P3.a_2<GetCoursesOfTeacherQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf("courses")
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2):
      GetCoursesOfTeacherQuery.Data {
    var courses: GetCoursesOfTeacherQuery.Courses? = null
    // Branch 0 maps to "courses", and any other result ends the loop. Data.courses stays null if
    // the key never came.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> courses =
            P3.c_2.a(P3.c_2.b(NodesAdapter,
            false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCoursesOfTeacherQuery.Data(
      courses = courses
    )
  }

  override fun b(
    writer: T3.e_2,
    customScalarAdapters: P3.y_2,
    value: GetCoursesOfTeacherQuery.Data
  ) {
    // Same wrapped NodesAdapter as the read path.
    writer.V0("courses")
    P3.c_2.a(P3.c_2.b(NodesAdapter,
        false)).b(writer, customScalarAdapters, value.courses)
  }
}
