package app.graphql.adapters2

import graphql2.GetUserFollowersQuery

/**
 * Adapter for one followers edge; its node is handled by UserAdapter.
 */
object NodeAdapter : P3.a_2<GetUserFollowersQuery.GetUserFollowersQueryEdge> {
  val FIELD_NAMES = listOf("node")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetUserFollowersQuery.GetUserFollowersQueryEdge {
    var node: GetUserFollowersQuery.GetUserFollowersQueryNode? = null
    while (true) {
      // Index 0 is node; any other index returns the edge, with node null if unread.
      when (reader.I0(FIELD_NAMES)) {
        0 -> node = P3.c_2.a(P3.c_2.b(UserAdapter, false)).a(reader, customScalarAdapters)
        else -> return GetUserFollowersQuery.GetUserFollowersQueryEdge(
            node = node
        )
      }
    }
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2,
      value: GetUserFollowersQuery.GetUserFollowersQueryEdge) {
    writer.V0("node")
    P3.c_2.a(P3.c_2.b(UserAdapter, false)).b(writer, customScalarAdapters, value.node)
  }
}
