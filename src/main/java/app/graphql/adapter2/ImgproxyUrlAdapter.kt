package app.graphql.adapter2

import app.courses4.GetCoursesOfTeacherQuery
import app.course.item.SharedHelpers
import listfields.ListFields

internal object ImgproxyUrlAdapter : P3.a_2<GetCoursesOfTeacherQuery.Cover> {
  val RESPONSE_NAMES: List<String> =
      listOf("imgproxyUrl")
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2):
      GetCoursesOfTeacherQuery.Cover {
    var imgproxyUrl: List<String?>? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        // Read with ListFields.readList but written with SharedHelpers.wrapFlow; both take
        // P3.c_2.a for the elements. A missing key leaves imgproxyUrl null.
        0 -> imgproxyUrl =
            ListFields.readList(P3.c_2.a, reader,
            customScalarAdapters) as List<String?>?
        else -> break
      }
    }
    return GetCoursesOfTeacherQuery.Cover(
      imgproxyUrl = imgproxyUrl
    )
  }

  override fun b(
    writer: T3.e_2,
    customScalarAdapters: P3.y_2,
    value: GetCoursesOfTeacherQuery.Cover
  ) {
    writer.V0("imgproxyUrl")
    SharedHelpers.wrapFlow(P3.c_2.a).b(writer,
        customScalarAdapters, value.imgproxyUrl)
  }
}
