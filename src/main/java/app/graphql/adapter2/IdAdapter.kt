package app.graphql.adapter2

import app.courses4.GetCoursesOfTeacherQuery

/**
 * Builds GetCoursesOfTeacherQuery.MainCategory from the single "id" field. id stays null when the
 * key is absent.
 */
internal object IdAdapter : P3.a_2<GetCoursesOfTeacherQuery.MainCategory> {
  val RESPONSE_NAMES: List<String> = listOf("id")
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2):
      GetCoursesOfTeacherQuery.MainCategory {
    var id: String? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCoursesOfTeacherQuery.MainCategory(
      id = id
    )
  }

  override fun b(
    writer: T3.e_2,
    customScalarAdapters: P3.y_2,
    value: GetCoursesOfTeacherQuery.MainCategory
  ) {
    writer.V0("id")
    P3.c_2.e.b(writer, customScalarAdapters, value.id)
  }
}
