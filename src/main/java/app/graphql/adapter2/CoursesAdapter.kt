package app.graphql.adapter2

import app.courses4.CoursesBasicContentQuery

internal object CoursesAdapter : P3.a_2<CoursesBasicContentQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf("courses")
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2):
      CoursesBasicContentQuery.Data {
    var courses: CoursesBasicContentQuery.Courses? = null
    // Branch 0 is "courses", the only entry in RESPONSE_NAMES. If it never appears, Data gets
    // courses null.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> courses =
            P3.c_2.a(P3.c_2.b(EdgesAdapter,
            false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CoursesBasicContentQuery.Data(
      courses = courses
    )
  }

  override fun b(
    writer: T3.e_2,
    customScalarAdapters: P3.y_2,
    value: CoursesBasicContentQuery.Data
  ) {
    // Uses the same wrapped EdgesAdapter as the read path.
    writer.V0("courses")
    P3.c_2.a(P3.c_2.b(EdgesAdapter,
        false)).b(writer, customScalarAdapters, value.courses)
  }
}
