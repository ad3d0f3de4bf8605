package app.graphql.adapter2

import app.courses4.CoursesByFilterQuery
import listreader.ListReader
import listwriter.ListWriter

internal object NodesPageAdapter : P3.a_2<CoursesByFilterQuery.Courses> {
  /**
   * List order sets the branch numbers: 0 is "nodes" and 1 is "pageInfo".
   */
  val RESPONSE_NAMES: List<String> = listOf("nodes", "pageInfo")
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2):
      CoursesByFilterQuery.Courses {
    var nodes: List<CoursesByFilterQuery.Node?>? = null
    var pageInfo: CoursesByFilterQuery.PageInfo? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        // CourseAdapter is wrapped with true, like the other adapters here that read __typename
        // first.
        0 -> nodes =
            ListReader.readList(P3.c_2.a(P3.c_2.b(CourseAdapter,
            true)), reader, customScalarAdapters) as List<CoursesByFilterQuery.Node?>?
        1 -> pageInfo =
            P3.c_2.b(PageInfoAdapter,
            false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // pageInfo!! throws when "pageInfo" is absent, while nodes may stay null.
    return CoursesByFilterQuery.Courses(
      nodes = nodes,
      pageInfo = pageInfo!!
    )
  }

  override fun b(
    writer: T3.e_2,
    customScalarAdapters: P3.y_2,
    value: CoursesByFilterQuery.Courses
  ) {
    writer.V0("nodes")
    ListWriter.listAdapter(P3.c_2.a(P3.c_2.b(CourseAdapter,
        true))).b(writer, customScalarAdapters, value.nodes)
    // PageInfoAdapter is wrapped only with b and has no outer a, on both the read and write sides.
    writer.V0("pageInfo")
    P3.c_2.b(PageInfoAdapter,
        false).b(writer, customScalarAdapters, value.pageInfo)
  }
}
