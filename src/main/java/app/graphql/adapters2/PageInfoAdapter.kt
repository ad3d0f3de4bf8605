package app.graphql.adapters2

import graphql2.GetUserFollowersQuery

/**
 * Adapter for followers pageInfo; endCursor may be null but hasNextPage is required.
 */
object PageInfoAdapter : P3.a_2<GetUserFollowersQuery.GetUserFollowersQueryPageInfo> {
  val FIELD_NAMES = listOf("endCursor", "hasNextPage")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetUserFollowersQuery.GetUserFollowersQueryPageInfo {
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    while (true) {
      // If hasNextPage never arrives or reads as null, returning throws NullPointerException from
      // the !! check.
      when (reader.I0(FIELD_NAMES)) {
        0 -> endCursor = P3.c_2.e.a(reader, customScalarAdapters)
        1 -> hasNextPage = P3.c_2.c.a(reader, customScalarAdapters)
        else -> return GetUserFollowersQuery.GetUserFollowersQueryPageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage!!
        )
      }
    }
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2,
      value: GetUserFollowersQuery.GetUserFollowersQueryPageInfo) {
    writer.V0("endCursor")
    P3.c_2.e.b(writer, customScalarAdapters, value.endCursor)
    writer.V0("hasNextPage")
    P3.c_2.c.b(writer, customScalarAdapters, value.hasNextPage)
  }
}
