/*
 * Converts the top-level data of the permalink query, whose only field is userProfile, and passes
 * that object to PermalinkAdapter.
 */
package app.graphql.adapters2

import graphql2.GetPermalinkQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserProfileAdapter : Adapter<GetPermalinkQuery.Data> {
  val FIELD_NAMES = listOf("userProfile")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPermalinkQuery.Data {
    var userProfile: GetPermalinkQuery.GetPermalinkQueryUserProfile? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // A null or absent userProfile yields Data with userProfile null rather than an error;
        // only a present object is parsed by PermalinkAdapter.
        0 -> userProfile = PermalinkAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> return GetPermalinkQuery.Data(
            userProfile = userProfile
        )
      }
    }
  }

  /**
   * Writes the userProfile key even when its value is null, producing "userProfile": null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetPermalinkQuery.Data) {
    writer.name("userProfile")
    PermalinkAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.userProfile)
  }
}
