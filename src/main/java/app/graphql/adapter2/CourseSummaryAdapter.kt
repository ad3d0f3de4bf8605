package app.graphql.adapter2

import app.courses4.GetCoursesOfTeacherQuery

internal object CourseSummaryAdapter : P3.a_2<GetCoursesOfTeacherQuery.Node> {
  /**
   * Positions 0 to 7 are the branch numbers in the loop below. Add new names at the end, or
   * renumber every later branch.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "mainCategory", "title", "aasmState",
      "userAccess", "coverColor", "cover", "teacher")
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2):
      GetCoursesOfTeacherQuery.Node {
    var id: String? = null
    var mainCategory: GetCoursesOfTeacherQuery.MainCategory? = null
    var title: String? = null
    var aasmState: String? = null
    var userAccess: Boolean? = null
    var coverColor: String? = null
    var cover: GetCoursesOfTeacherQuery.Cover? = null
    var teacher: GetCoursesOfTeacherQuery.Teacher2? = null
    // Every field is nullable and there is no !! check, so absent keys simply leave nulls in the
    // Node.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
        1 -> mainCategory =
            P3.c_2.a(P3.c_2.b(IdAdapter,
            false)).a(reader, customScalarAdapters)
        2 -> title = P3.c_2.e.a(reader, customScalarAdapters)
        3 -> aasmState = P3.c_2.e.a(reader, customScalarAdapters)
        4 -> userAccess = P3.c_2.h.a(reader, customScalarAdapters)
        5 -> coverColor = P3.c_2.e.a(reader, customScalarAdapters)
        6 -> cover =
            P3.c_2.a(P3.c_2.b(ImgproxyUrlAdapter,
            false)).a(reader, customScalarAdapters)
        // teacher is read as Teacher2 through NameSlugAdapter, wrapped with false.
        7 -> teacher =
            P3.c_2.a(P3.c_2.b(NameSlugAdapter,
            false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCoursesOfTeacherQuery.Node(
      id = id,
      mainCategory = mainCategory,
      title = title,
      aasmState = aasmState,
      userAccess = userAccess,
      coverColor = coverColor,
      cover = cover,
      teacher = teacher
    )
  }

  override fun b(
    writer: T3.e_2,
    customScalarAdapters: P3.y_2,
    value: GetCoursesOfTeacherQuery.Node
  ) {
    // Keys are written in RESPONSE_NAMES order, each with the same adapter its read branch uses.
    writer.V0("id")
    P3.c_2.e.b(writer, customScalarAdapters, value.id)
    writer.V0("mainCategory")
    P3.c_2.a(P3.c_2.b(IdAdapter,
        false)).b(writer, customScalarAdapters, value.mainCategory)
    writer.V0("title")
    P3.c_2.e.b(writer, customScalarAdapters, value.title)
    writer.V0("aasmState")
    P3.c_2.e.b(writer, customScalarAdapters, value.aasmState)
    writer.V0("userAccess")
    P3.c_2.h.b(writer, customScalarAdapters, value.userAccess)
    writer.V0("coverColor")
    P3.c_2.e.b(writer, customScalarAdapters, value.coverColor)
    writer.V0("cover")
    P3.c_2.a(P3.c_2.b(ImgproxyUrlAdapter,
        false)).b(writer, customScalarAdapters, value.cover)
    writer.V0("teacher")
    P3.c_2.a(P3.c_2.b(NameSlugAdapter,
        false)).b(writer, customScalarAdapters, value.teacher)
  }
}
