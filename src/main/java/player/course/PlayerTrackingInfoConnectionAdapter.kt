/*
 * Converts a connection, holding a nullable list of nullable nodes, between Apollo JSON and its
 * model. Each node is handled by NodeAdapter, which needs a buffered reader because it reads every
 * node object twice.
 */
package player.course

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapters.ListAdapters
import nullableadapters.NullableAdapters

internal object PlayerTrackingInfoConnectionAdapter : Adapter<PlayerTrackingInfoConnection> {
  private val RESPONSE_NAMES = listOf("nodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    PlayerTrackingInfoConnection {
    var nodes: List<PlayerTrackingInfoConnection.Node?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each node object so NodeAdapter can rewind and read it a second time,
        // and nullable() turns a null array entry into a null node.
        0 -> nodes =
          ListAdapters.readNullableList(NodeAdapter.obj(true).nullable(),
            reader, customScalarAdapters)
        else -> break
      }
    }
    return PlayerTrackingInfoConnection(
      nodes = nodes
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerTrackingInfoConnection
  ) {
    // Writing wraps nodes with the same obj(true) and nullable() combination that reading uses.
    writer.name("nodes")
    NullableAdapters.nullableList(NodeAdapter.obj(true).nullable())
      .toJson(writer, customScalarAdapters, value.nodes)
  }
}
