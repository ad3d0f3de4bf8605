package app.graphql.adapters2

import graphql2.FollowUserMutation

/**
 * Adapter for the followUser result; its error object is delegated to CodeDescriptionAdapter.
 */
object SuccessErrorAdapter : P3.a_2<FollowUserMutation.FollowUserMutationFollowUser> {
  val FIELD_NAMES = listOf("success", "error")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): FollowUserMutation.FollowUserMutationFollowUser {
    var success: Boolean? = null
    var error: FollowUserMutation.FollowUserMutationError? = null
    while (true) {
      // Indices 0 and 1 map to success and error by FIELD_NAMES position; reordering the list
      // would swap them.
      when (reader.I0(FIELD_NAMES)) {
        0 -> success = P3.c_2.h.a(reader, customScalarAdapters)
        1 -> error = P3.c_2.a(P3.c_2.b(CodeDescriptionAdapter, false)).a(reader, customScalarAdapters)
        else -> return FollowUserMutation.FollowUserMutationFollowUser(
            success = success,
            error = error
        )
      }
    }
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2,
      value: FollowUserMutation.FollowUserMutationFollowUser) {
    writer.V0("success")
    P3.c_2.h.b(writer, customScalarAdapters, value.success)
    writer.V0("error")
    P3.c_2.a(P3.c_2.b(CodeDescriptionAdapter, false)).b(writer, customScalarAdapters, value.error)
  }
}
