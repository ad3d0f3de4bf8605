/*
 * Converts the top-level data of the followers query, whose one field, users, is the paged
 * connection handled by UserConnectionAdapter. This adapter is the outermost step of that query's
 * adapter chain.
 */
package app.graphql.adapters2

import graphql2.GetUserFollowersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UsersAdapter : Adapter<GetUserFollowersQuery.Data> {
  val FIELD_NAMES = listOf("users")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFollowersQuery.Data {
    var users: GetUserFollowersQuery.GetUserFollowersQueryUsers? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // nullable() lets users be null without calling UserConnectionAdapter, so the connection's
        // required pageInfo is enforced only when a users object is present.
        0 -> users = UserConnectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> return GetUserFollowersQuery.Data(
            users = users
        )
      }
    }
  }

  /**
   * Writes the users key always, with a JSON null when there is no connection.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetUserFollowersQuery.Data) {
    writer.name("users")
    UserConnectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.users)
  }
}
