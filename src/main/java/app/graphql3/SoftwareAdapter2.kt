package app.graphql3

import app.course3.GetCourseBasicLandingQuery

// Reads and writes a software entry with its icon.
object SoftwareAdapter2 : P3.a_2<GetCourseBasicLandingQuery.Software2> {
  /**
   * Index 0 is icon and 1 is name. The branches in a match these positions.
   */
  val RESPONSE_NAMES = listOf("icon", "name")

  /**
   * Both fields may be absent and stay null. A software entry with neither field still produces an
   * entry.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCourseBasicLandingQuery.Software2 {
    var icon: GetCourseBasicLandingQuery.Icon2? = null; var name: String? = null

    while (true) when (reader.I0(RESPONSE_NAMES)) {
        0 -> icon = P3.c_2.a(P3.c_2.b(ImageSizeAdapter, false)).a(reader, customScalarAdapters=customScalarAdapters)
        1 -> name = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        else -> break
      }

    return GetCourseBasicLandingQuery.Software2(icon=icon, name=name)
  }

  /**
   * Writes icon then name, including nulls.
   */
  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCourseBasicLandingQuery.Software2) {
    writer.V0("icon")
    P3.c_2.a(P3.c_2.b(ImageSizeAdapter, false)).b(writer, customScalarAdapters=customScalarAdapters, value=value.icon)

    writer.V0("name")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.name)

  }

}
