package app.graphql.adapters2

import graphql2.GetUserFollowingQuery

/**
 * Top-level data for GetUserFollowingQuery; the users connection is delegated to
 * ConnectionAdapter.
 */
object UsersWrapperAdapter : P3.a_2<GetUserFollowingQuery.GetUserFollowingQueryData> {
  val FIELD_NAMES = listOf("users")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetUserFollowingQuery.GetUserFollowingQueryData {
    var users: GetUserFollowingQuery.GetUserFollowingQueryUsers? = null
    while (true) {
      // Index 0 is users; any other index returns, so an absent users field stays null.
      when (reader.I0(FIELD_NAMES)) {
        0 -> users = P3.c_2.a(P3.c_2.b(ConnectionAdapter, false)).a(reader, customScalarAdapters)
        else -> return GetUserFollowingQuery.GetUserFollowingQueryData(
            users = users
        )
      }
    }
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2,
      value: GetUserFollowingQuery.GetUserFollowingQueryData) {
    writer.V0("users")
    P3.c_2.a(P3.c_2.b(ConnectionAdapter, false)).b(writer, customScalarAdapters, value.users)
  }
}
