/*
 * Converts the error object inside a follow-user mutation result between JSON and its model,
 * reading code and description in whatever order they arrive. SuccessErrorAdapter reaches it
 * through obj(false).nullable(), which opens and closes the braces, so this adapter handles only
 * the fields inside.
 */
package app.graphql.adapters2

import graphql2.FollowUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CodeDescriptionAdapter : Adapter<FollowUserMutation.FollowUserMutationError> {
  val FIELD_NAMES = listOf("code", "description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowUserMutation.FollowUserMutationError {
    var code: Int? = null
    var description: String? = null
    // Each pass consumes one recognised key. When selectName yields no listed index, the fields
    // are done and the values gathered so far are returned, so a missing key leaves its value
    // null.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> code = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> return FollowUserMutation.FollowUserMutationError(
            code = code,
            description = description
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: FollowUserMutation.FollowUserMutationError) {
    writer.name("code")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
