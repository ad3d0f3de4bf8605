package app.graphql.adapters2

import graphql2.GetUserFollowingQuery

/**
 * Adapter for one following edge; its node is handled by UserFieldsAdapter.
 */
object NodeWrapperAdapter : P3.a_2<GetUserFollowingQuery.GetUserFollowingQueryEdge> {
  val FIELD_NAMES = listOf("node")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetUserFollowingQuery.GetUserFollowingQueryEdge {
    var node: GetUserFollowingQuery.GetUserFollowingQueryNode? = null
    while (true) {
      // Index 0 is node; any other index returns the edge, with node null if unread.
      when (reader.I0(FIELD_NAMES)) {
        0 -> node = P3.c_2.a(P3.c_2.b(UserFieldsAdapter, false)).a(reader, customScalarAdapters)
        else -> return GetUserFollowingQuery.GetUserFollowingQueryEdge(
            node = node
        )
      }
    }
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2,
      value: GetUserFollowingQuery.GetUserFollowingQueryEdge) {
    writer.V0("node")
    P3.c_2.a(P3.c_2.b(UserFieldsAdapter, false)).b(writer, customScalarAdapters, value.node)
  }
}
