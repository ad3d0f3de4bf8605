package app.graphql.adapters2

import graphql2.FollowUserMutation

/**
 * Reads and writes the mutation's data object, whose only key is followUser.
 */
object FollowUserAdapter : P3.a_2<FollowUserMutation.FollowUserMutationData> {
  val FIELD_NAMES = listOf("followUser")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): FollowUserMutation.FollowUserMutationData {
    var followUser: FollowUserMutation.FollowUserMutationFollowUser? = null
    while (true) {
      // Index 0 matches FIELD_NAMES[0]; any other index ends the read, leaving followUser null if
      // never seen.
      when (reader.I0(FIELD_NAMES)) {
        0 -> followUser = P3.c_2.a(P3.c_2.b(SuccessErrorAdapter, false)).a(reader, customScalarAdapters)
        else -> return FollowUserMutation.FollowUserMutationData(
            followUser = followUser
        )
      }
    }
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2,
      value: FollowUserMutation.FollowUserMutationData) {
    writer.V0("followUser")
    P3.c_2.a(P3.c_2.b(SuccessErrorAdapter, false)).b(writer, customScalarAdapters, value.followUser)
  }
}
