package app.graphql.adapter2

import app.courses4.CoursesBasicContentQuery
import app.course2.CourseAdapter5

internal object TypenameNodeAdapter : P3.a_2<CoursesBasicContentQuery.Node> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2):
      CoursesBasicContentQuery.Node {
    var __typename: String? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> __typename = P3.c_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Must run after the __typename loop and before CourseAdapter5 reads from the same reader;
    // keep this order.
    reader.t()
    val basicCourse = CourseAdapter5.fromJson(reader, customScalarAdapters)
    // __typename!! throws NullPointerException if no "__typename" was read.
    return CoursesBasicContentQuery.Node(
      __typename = __typename!!,
      basicCourse = basicCourse
    )
  }

  override fun b(
    writer: T3.e_2,
    customScalarAdapters: P3.y_2,
    value: CoursesBasicContentQuery.Node
  ) {
    // __typename is written before the fields from CourseAdapter5.toJson.
    writer.V0("__typename")
    P3.c_2.a.b(writer, customScalarAdapters, value.__typename)
    CourseAdapter5.RESPONSE_FIELDS
    CourseAdapter5.toJson(writer, customScalarAdapters, value.basicCourse)
  }
}
