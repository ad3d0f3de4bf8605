/*
 * Converts the user profile object of the permalink query, which carries only a nullable permalink
 * string. UserProfileAdapter reaches it through obj(false).nullable().
 */
package app.graphql.adapters2

import graphql2.GetPermalinkQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PermalinkAdapter : Adapter<GetPermalinkQuery.GetPermalinkQueryUserProfile> {
  val FIELD_NAMES = listOf("permalink")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPermalinkQuery.GetPermalinkQueryUserProfile {
    var permalink: String? = null
    // If permalink is missing or JSON null, the profile is still built, with permalink null.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> return GetPermalinkQuery.GetPermalinkQueryUserProfile(
            permalink = permalink
        )
      }
    }
  }

  /**
   * NullableStringAdapter writes a null permalink as a JSON null rather than leaving the key out.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetPermalinkQuery.GetPermalinkQueryUserProfile) {
    writer.name("permalink")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
  }
}
