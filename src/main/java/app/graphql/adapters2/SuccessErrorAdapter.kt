/*
 * Converts the followUser result of the follow-user mutation: a nullable success flag and an
 * optional error object that is handed to CodeDescriptionAdapter. FollowUserAdapter calls this
 * adapter and this one calls CodeDescriptionAdapter, so the mutation's JSON is parsed by three
 * nested adapters.
 */
package app.graphql.adapters2

import graphql2.FollowUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SuccessErrorAdapter : Adapter<FollowUserMutation.FollowUserMutationFollowUser> {
  val FIELD_NAMES = listOf("success", "error")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowUserMutation.FollowUserMutationFollowUser {
    var success: Boolean? = null
    var error: FollowUserMutation.FollowUserMutationError? = null
    // Both fields may be absent or null independently. For example, {"success": true} yields
    // success true and error null, and {"error": null} yields both null.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> error = CodeDescriptionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> return FollowUserMutation.FollowUserMutationFollowUser(
            success = success,
            error = error
        )
      }
    }
  }

  /**
   * The error goes through the same obj(false).nullable() chain used for reading, so a null error
   * becomes "error": null and a present one gets its own braces.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: FollowUserMutation.FollowUserMutationFollowUser) {
    writer.name("success")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    writer.name("error")
    CodeDescriptionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.error)
  }
}
