package app.graphql.adapter2

import app.courses4.GetUserTaskQuery
import app.graphql.list.ListAdapters
import app.graphql.list.NullableListAdapters

/**
 * Posts
 */
object ConnectionAdapter : P3.a_2<GetUserTaskQuery.Posts> {
  /**
   * Branch numbers below are positions in this list; keep them in step when reordering.
   */
  val RESPONSE_NAMES = listOf("pageInfo", "edges")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetUserTaskQuery.Posts {
    var pageInfo: GetUserTaskQuery.PageInfo? = null
    var edges: List<GetUserTaskQuery.Node_ContentItem?>? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> pageInfo = P3.c_2.b(PageInfoAdapter2, false).a(reader, customScalarAdapters)
        1 -> edges = ListAdapters.readList(P3.c_2.a(P3.c_2.b(NodeAdapter2, false)), reader, customScalarAdapters)
        else -> break
      }
    }

    // pageInfo is required and throws NullPointerException here if it never appeared; edges may be
    // null, and so may each entry.
    return GetUserTaskQuery.Posts(
      pageInfo = pageInfo!!,
      edges = edges
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetUserTaskQuery.Posts) {
    writer.V0("pageInfo")
    P3.c_2.b(PageInfoAdapter2, false).b(writer, customScalarAdapters, value.pageInfo)
    writer.V0("edges")
    NullableListAdapters.listAdapter(P3.c_2.a(P3.c_2.b(NodeAdapter2, false))).b(writer, customScalarAdapters, value.edges)
  }
}
