package player.course

import graphql.Adapter2
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader2
import json.JsonWriter
import listadapters.ListAdapters
import nullableadapters.NullableAdapters

internal object PlayerTrackingInfoConnectionAdapter : Adapter2<PlayerTrackingInfoConnection> {
  private val RESPONSE_NAMES = listOf("nodes")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
    PlayerTrackingInfoConnection {
    var nodes: List<PlayerTrackingInfoConnection.Node?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both the list and its entries may be null. The withNullability flag is true here, unlike
        // the non-null element adapters in this package.
        0 -> nodes =
          ListAdapters.readNullableList(Adapters.nullable(Adapters.withNullability(NodeAdapter, true)),
            reader, customScalarAdapters)
        else -> break
      }
    }
    // If "nodes" never appears, the list stays null rather than empty.
    return PlayerTrackingInfoConnection(
      nodes = nodes
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerTrackingInfoConnection
  ) {
    writer.name("nodes")
    // This uses the same nested adapter as fromJson; keep the two identical.
    NullableAdapters.nullableList(Adapters.nullable(Adapters.withNullability(NodeAdapter, true)))
      .toJson(writer, customScalarAdapters, value.nodes)
  }
}
