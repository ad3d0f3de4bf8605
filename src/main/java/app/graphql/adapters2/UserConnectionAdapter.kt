package app.graphql.adapters2

import app.links.DeeplinkCallback
import graphql2.GetUserFollowersQuery
import listutil.ListReader

/**
 * Adapter for the followers connection; pageInfo is required while edges may be absent.
 */
object UserConnectionAdapter : P3.a_2<GetUserFollowersQuery.GetUserFollowersQueryUsers> {
  val FIELD_NAMES = listOf("pageInfo", "edges")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetUserFollowersQuery.GetUserFollowersQueryUsers {
    var pageInfo: GetUserFollowersQuery.GetUserFollowersQueryPageInfo? = null
    var edges: List<GetUserFollowersQuery.GetUserFollowersQueryEdge?>? = null
    while (true) {
      // If pageInfo was never read, returning throws NullPointerException from the !! check.
      when (reader.I0(FIELD_NAMES)) {
        0 -> pageInfo = P3.c_2.b(PageInfoAdapter, false).a(reader, customScalarAdapters)
        // Each edge entry is decoded by NodeAdapter, so edges is a list of nullable edges.
        1 -> edges = ListReader.readList(P3.c_2.a(P3.c_2.b(NodeAdapter, false)), reader, customScalarAdapters)
        else -> return GetUserFollowersQuery.GetUserFollowersQueryUsers(
            pageInfo = pageInfo!!,
            edges = edges
        )
      }
    }
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2,
      value: GetUserFollowersQuery.GetUserFollowersQueryUsers) {
    writer.V0("pageInfo")
    P3.c_2.b(PageInfoAdapter, false).b(writer, customScalarAdapters, value.pageInfo)
    writer.V0("edges")
    DeeplinkCallback.wrap(P3.c_2.a(P3.c_2.b(NodeAdapter, false))).b(writer, customScalarAdapters, value.edges)
  }
}
