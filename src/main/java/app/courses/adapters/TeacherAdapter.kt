package app.courses.adapters

import app.courses5.GetCoursesListsQuery

object TeacherAdapter: P3.a_2<GetCoursesListsQuery.Teacher> {
    val RESPONSE_NAMES = listOf("fullNameOrPermalink")

  /**
   * An absent "fullNameOrPermalink" leaves the Teacher with a null name rather than raising.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursesListsQuery.Teacher {
    var fullNameOrPermalink: String? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> fullNameOrPermalink = P3.c_2.e.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCoursesListsQuery.Teacher(
      fullNameOrPermalink = fullNameOrPermalink
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursesListsQuery.Teacher) {
    // The key is always written, even for a null value.
    writer.V0("fullNameOrPermalink")
    P3.c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
  }
}
