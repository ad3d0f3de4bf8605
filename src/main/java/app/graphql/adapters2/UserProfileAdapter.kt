package app.graphql.adapters2

import graphql2.GetPermalinkQuery

/**
 * Top-level data for GetPermalinkQuery; the userProfile object is delegated to PermalinkAdapter.
 */
object UserProfileAdapter : P3.a_2<GetPermalinkQuery.GetPermalinkQueryData> {
  val FIELD_NAMES = listOf("userProfile")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetPermalinkQuery.GetPermalinkQueryData {
    var userProfile: GetPermalinkQuery.GetPermalinkQueryUserProfile? = null
    while (true) {
      // Index 0 is userProfile; any other index returns, so an absent profile stays null.
      when (reader.I0(FIELD_NAMES)) {
        0 -> userProfile = P3.c_2.a(P3.c_2.b(PermalinkAdapter, false)).a(reader, customScalarAdapters)
        else -> return GetPermalinkQuery.GetPermalinkQueryData(
            userProfile = userProfile
        )
      }
    }
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2,
      value: GetPermalinkQuery.GetPermalinkQueryData) {
    writer.V0("userProfile")
    P3.c_2.a(P3.c_2.b(PermalinkAdapter, false)).b(writer, customScalarAdapters, value.userProfile)
  }
}
