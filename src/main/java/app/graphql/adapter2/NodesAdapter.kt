package app.graphql.adapter2

import app.courses4.GetCoursesOfTeacherQuery
import listreader.ListReader
import listwriter.ListWriter

internal object NodesAdapter : P3.a_2<GetCoursesOfTeacherQuery.Courses> {
  val RESPONSE_NAMES: List<String> = listOf("nodes")
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2):
      GetCoursesOfTeacherQuery.Courses {
    var nodes: List<GetCoursesOfTeacherQuery.Node?>? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        // CourseSummaryAdapter is wrapped with false, unlike CourseAdapter in NodesPageAdapter. It
        // reads plain fields with no __typename step.
        0 -> nodes =
            ListReader.readList(P3.c_2.a(P3.c_2.b(CourseSummaryAdapter,
            false)), reader, customScalarAdapters) as List<GetCoursesOfTeacherQuery.Node?>?
        else -> break
      }
    }
    // A missing "nodes" leaves nodes null.
    return GetCoursesOfTeacherQuery.Courses(
      nodes = nodes
    )
  }

  override fun b(
    writer: T3.e_2,
    customScalarAdapters: P3.y_2,
    value: GetCoursesOfTeacherQuery.Courses
  ) {
    writer.V0("nodes")
    ListWriter.listAdapter(P3.c_2.a(P3.c_2.b(CourseSummaryAdapter,
        false))).b(writer, customScalarAdapters, value.nodes)
  }
}
