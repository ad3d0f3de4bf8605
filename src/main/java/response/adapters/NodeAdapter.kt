/*
 * Reads and writes one Edge, whose only key, node, goes to MediaAssetsAdapter wrapped in
 * obj(false).nullable(). A JSON null gives a null node, an object is parsed as a Node, and a
 * missing key also leaves node null.
 */
package response.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import video.query.GetVideoItemsAssetsQuery

object NodeAdapter : Adapter<GetVideoItemsAssetsQuery.Edge> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoItemsAssetsQuery.Edge {
        var node: GetVideoItemsAssetsQuery.Node? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> node = MediaAssetsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as GetVideoItemsAssetsQuery.Node?
                else -> {
                    return GetVideoItemsAssetsQuery.Edge(
                        node = node
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVideoItemsAssetsQuery.Edge) {
        writer.name("node")
        // This is the same wrapped adapter as in fromJson, so a null node is written as an
        // explicit JSON null.
        MediaAssetsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
    }

    private val FIELD_NAMES = listOf("node")
}
