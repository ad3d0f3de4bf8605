package app.courses.adapters

import app.courses5.GetCoursesListsQuery

object CourseAdapter3: P3.a_2<GetCoursesListsQuery.CourseNode> {
    /**
     * Branch numbers in a are positions in this list: "cover" is 2, "teacher" 7,
     * "openForPlusV2Until" 8. Inserting a name shifts every later branch.
     */
    val RESPONSE_NAMES = listOf("id", "title", "cover", "coverColor", "userAccess", "aasmState", "completedByUser", "teacher", "openForPlusV2Until")

  /**
   * Every field starts null and stays null unless its key appears. A repeated key keeps the last
   * value, and any other result ends the loop.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursesListsQuery.CourseNode {
    var id: String? = null
    var title: String? = null
    var cover: GetCoursesListsQuery.Cover? = null
    var coverColor: String? = null
    var userAccess: Boolean? = null
    var aasmState: String? = null
    var completedByUser: Boolean? = null
    var teacher: GetCoursesListsQuery.Teacher? = null
    var openForPlusV2Until: Int? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
        1 -> title = P3.c_2.e.a(reader, customScalarAdapters)
        // Nested objects go through CoverAdapter2 and TeacherAdapter. Scalar fields use P3.c_2.e,
        // h and g directly.
        2 -> cover = P3.c_2.a(P3.c_2.b(CoverAdapter2, false)).a(reader, customScalarAdapters)
        3 -> coverColor = P3.c_2.e.a(reader, customScalarAdapters)
        4 -> userAccess = P3.c_2.h.a(reader, customScalarAdapters)
        5 -> aasmState = P3.c_2.e.a(reader, customScalarAdapters)
        6 -> completedByUser = P3.c_2.h.a(reader, customScalarAdapters)
        7 -> teacher = P3.c_2.a(P3.c_2.b(TeacherAdapter, false)).a(reader, customScalarAdapters)
        8 -> openForPlusV2Until = P3.c_2.g.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCoursesListsQuery.CourseNode(
      id = id,
      title = title,
      cover = cover,
      coverColor = coverColor,
      userAccess = userAccess,
      aasmState = aasmState,
      completedByUser = completedByUser,
      teacher = teacher,
      openForPlusV2Until = openForPlusV2Until
    )
  }

  /**
   * Writes all nine keys in list order, including those whose value is null.
   */
  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursesListsQuery.CourseNode) {
    writer.V0("id")
    P3.c_2.e.b(writer, customScalarAdapters, value.id)

    writer.V0("title")
    P3.c_2.e.b(writer, customScalarAdapters, value.title)

    writer.V0("cover")
    P3.c_2.a(P3.c_2.b(CoverAdapter2, false)).b(writer, customScalarAdapters, value.cover)

    writer.V0("coverColor")
    P3.c_2.e.b(writer, customScalarAdapters, value.coverColor)

    writer.V0("userAccess")
    P3.c_2.h.b(writer, customScalarAdapters, value.userAccess)

    writer.V0("aasmState")
    P3.c_2.e.b(writer, customScalarAdapters, value.aasmState)

    writer.V0("completedByUser")
    P3.c_2.h.b(writer, customScalarAdapters, value.completedByUser)

    writer.V0("teacher")
    P3.c_2.a(P3.c_2.b(TeacherAdapter, false)).b(writer, customScalarAdapters, value.teacher)

    writer.V0("openForPlusV2Until")
    P3.c_2.g.b(writer, customScalarAdapters, value.openForPlusV2Until)
  }
}
