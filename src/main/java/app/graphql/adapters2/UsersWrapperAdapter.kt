/*
 * Converts the top-level data of the following query, whose one field, users, is handed to
 * ConnectionAdapter wrapped in obj(false).nullable().
 */
package app.graphql.adapters2

import graphql2.GetUserFollowingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UsersWrapperAdapter : Adapter<GetUserFollowingQuery.Data> {
  val FIELD_NAMES = listOf("users")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFollowingQuery.Data {
    var users: GetUserFollowingQuery.GetUserFollowingQueryUsers? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // A JSON null or a missing users key leaves users null; only a non-null object reaches
        // ConnectionAdapter.
        0 -> users = ConnectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> return GetUserFollowingQuery.Data(
            users = users
        )
      }
    }
  }

  /**
   * Uses the same wrapped chain as reading, so the written shape mirrors what fromJson accepts.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetUserFollowingQuery.Data) {
    writer.name("users")
    ConnectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.users)
  }
}
