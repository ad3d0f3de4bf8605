/*
 * Reads and writes the VideoItems object that holds the list of edges, one level below the query
 * Data and one above NodeAdapter. Both directions give each element to NodeAdapter wrapped in
 * obj(false).nullable(), so the element adapter accepts either an object or a JSON null.
 */
package response.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.links.DeeplinkCallback
import app.adapters.ListAdapters
import video.query.GetVideoItemsAssetsQuery

object EdgesAdapter : Adapter<GetVideoItemsAssetsQuery.VideoItems> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoItemsAssetsQuery.VideoItems {
        var edges: List<GetVideoItemsAssetsQuery.Edge>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Each edge is read through NodeAdapter wrapped by obj() and nullable(). edges stays
                // null if the field is missing.
                0 -> edges = ListAdapters.readItems(NodeAdapter.obj(false).nullable(), reader, customScalarAdapters) as List<GetVideoItemsAssetsQuery.Edge>?
                else -> {
                    return GetVideoItemsAssetsQuery.VideoItems(
                        edges = edges
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVideoItemsAssetsQuery.VideoItems) {
        writer.name("edges")
        // Writing goes through DeeplinkCallback.wrap instead of ListAdapters. It still uses the
        // same element adapter as reading, so edges are written in the same form they are read in.
        DeeplinkCallback.wrap(adapter = NodeAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.edges)
    }

    val FIELD_NAMES = listOf("edges")
}
