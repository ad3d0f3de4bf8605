package app.graphql.adapters2

import graphql2.FollowUserMutation

/**
 * Adapter for the mutation error object with an Int code and a String description.
 */
object CodeDescriptionAdapter : P3.a_2<FollowUserMutation.FollowUserMutationError> {
  val FIELD_NAMES = listOf("code", "description")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): FollowUserMutation.FollowUserMutationError {
    var code: Int? = null
    var description: String? = null
    while (true) {
      // Branch indices follow FIELD_NAMES order; any other index returns, leaving unread fields
      // null.
      when (reader.I0(FIELD_NAMES)) {
        0 -> code = P3.c_2.g.a(reader, customScalarAdapters)
        1 -> description = P3.c_2.e.a(reader, customScalarAdapters)
        else -> return FollowUserMutation.FollowUserMutationError(
            code = code,
            description = description
        )
      }
    }
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2,
      value: FollowUserMutation.FollowUserMutationError) {
    writer.V0("code")
    P3.c_2.g.b(writer, customScalarAdapters, value.code)
    writer.V0("description")
    P3.c_2.e.b(writer, customScalarAdapters, value.description)
  }
}
