package app.graphql.adapters2

import graphql2.GetPermalinkQuery

/**
 * Adapter for userProfile holding only a nullable permalink string.
 */
object PermalinkAdapter : P3.a_2<GetPermalinkQuery.GetPermalinkQueryUserProfile> {
  val FIELD_NAMES = listOf("permalink")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetPermalinkQuery.GetPermalinkQueryUserProfile {
    var permalink: String? = null
    while (true) {
      // Any index other than 0 returns at once, with permalink null if unread.
      when (reader.I0(FIELD_NAMES)) {
        0 -> permalink = P3.c_2.e.a(reader, customScalarAdapters)
        else -> return GetPermalinkQuery.GetPermalinkQueryUserProfile(
            permalink = permalink
        )
      }
    }
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2,
      value: GetPermalinkQuery.GetPermalinkQueryUserProfile) {
    writer.V0("permalink")
    P3.c_2.e.b(writer, customScalarAdapters, value.permalink)
  }
}
