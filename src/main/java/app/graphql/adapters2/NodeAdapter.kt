/*
 * Converts one edge of the followers query result, a wrapper holding a single node, and delegates
 * the node itself to UserAdapter.
 */
package app.graphql.adapters2

import graphql2.GetUserFollowersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeAdapter : Adapter<GetUserFollowersQuery.GetUserFollowersQueryEdge> {
  val FIELD_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFollowersQuery.GetUserFollowersQueryEdge {
    var node: GetUserFollowersQuery.GetUserFollowersQueryNode? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // A JSON null node becomes null. If the node key never appears, the edge is still built,
        // with node null.
        0 -> node = UserAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> return GetUserFollowersQuery.GetUserFollowersQueryEdge(
            node = node
        )
      }
    }
  }

  /**
   * Emits the field name and value only; the braces come from the obj(false) wrapper that
   * UserConnectionAdapter applies to this adapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetUserFollowersQuery.GetUserFollowersQueryEdge) {
    writer.name("node")
    UserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
