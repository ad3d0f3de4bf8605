package app.courses.adapters

import app.courses5.GetCoursesListsQuery

object CoverAdapter2: P3.a_2<GetCoursesListsQuery.Cover> {
    val RESPONSE_NAMES = listOf("imgproxyUrl")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursesListsQuery.Cover {
    // Kept as List<Any?> because the elements are not typed further here. An absent key leaves it
    // null.
    var imgproxyUrl: List<Any?>? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> imgproxyUrl = F4.a_2.e(P3.c_2.a, reader, customScalarAdapters) as List<Any?>?
        else -> break
      }
    }

    return GetCoursesListsQuery.Cover(
      imgproxyUrl = imgproxyUrl
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursesListsQuery.Cover) {
    // V0 runs unconditionally, so "imgproxyUrl" is written even when the value is null.
    writer.V0("imgproxyUrl")
    Bd.c_2.d(P3.c_2.a).b(writer, customScalarAdapters, value.imgproxyUrl)
  }
}
