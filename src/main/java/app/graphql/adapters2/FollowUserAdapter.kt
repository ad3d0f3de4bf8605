/*
 * Reads and writes the top-level data of the follow-user mutation, whose only field is followUser,
 * and hands that object to SuccessErrorAdapter.
 */
package app.graphql.adapters2

import graphql2.FollowUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FollowUserAdapter : Adapter<FollowUserMutation.Data> {
  val FIELD_NAMES = listOf("followUser")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowUserMutation.Data {
    var followUser: FollowUserMutation.FollowUserMutationFollowUser? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // nullable() turns a JSON null into a null followUser without calling SuccessErrorAdapter,
        // and obj(false) handles the object's braces around it.
        0 -> followUser = SuccessErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> return FollowUserMutation.Data(
            followUser = followUser
        )
      }
    }
  }

  /**
   * Writes only the field name and value, so the enclosing object must already be open when this
   * is called.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: FollowUserMutation.Data) {
    writer.name("followUser")
    SuccessErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.followUser)
  }
}
