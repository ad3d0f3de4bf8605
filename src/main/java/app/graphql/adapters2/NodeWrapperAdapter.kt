/*
 * Converts one edge of the following query result, a wrapper holding a single node, and delegates
 * that node to UserFieldsAdapter.
 */
package app.graphql.adapters2

import graphql2.GetUserFollowingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeWrapperAdapter : Adapter<GetUserFollowingQuery.GetUserFollowingQueryEdge> {
  val FIELD_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFollowingQuery.GetUserFollowingQueryEdge {
    var node: GetUserFollowingQuery.GetUserFollowingQueryNode? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // A JSON null node is accepted as null without calling UserFieldsAdapter, and an edge with
        // no node key is likewise built with node null.
        0 -> node = UserFieldsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> return GetUserFollowingQuery.GetUserFollowingQueryEdge(
            node = node
        )
      }
    }
  }

  /**
   * Writes no object braces of its own, so the caller must already have opened the edge object
   * before this runs.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetUserFollowingQuery.GetUserFollowingQueryEdge) {
    writer.name("node")
    UserFieldsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
