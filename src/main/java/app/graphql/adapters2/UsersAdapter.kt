package app.graphql.adapters2

import graphql2.GetUserFollowersQuery

/**
 * Top-level data for GetUserFollowersQuery; the users connection is delegated to
 * UserConnectionAdapter.
 */
object UsersAdapter : P3.a_2<GetUserFollowersQuery.GetUserFollowersQueryData> {
  val FIELD_NAMES = listOf("users")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetUserFollowersQuery.GetUserFollowersQueryData {
    var users: GetUserFollowersQuery.GetUserFollowersQueryUsers? = null
    while (true) {
      // Index 0 is users; any other index returns, so an absent users field stays null.
      when (reader.I0(FIELD_NAMES)) {
        0 -> users = P3.c_2.a(P3.c_2.b(UserConnectionAdapter, false)).a(reader, customScalarAdapters)
        else -> return GetUserFollowersQuery.GetUserFollowersQueryData(
            users = users
        )
      }
    }
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2,
      value: GetUserFollowersQuery.GetUserFollowersQueryData) {
    writer.V0("users")
    P3.c_2.a(P3.c_2.b(UserConnectionAdapter, false)).b(writer, customScalarAdapters, value.users)
  }
}
