package response.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.links.DeeplinkCallback
import listing.ListAdapters
import video.query.GetVideoItemsAssetsQuery

object EdgesAdapter : a_2<GetVideoItemsAssetsQuery.VideoItems> {

    override fun a(reader: d_2, customScalarAdapters: y_2): GetVideoItemsAssetsQuery.VideoItems {
        var edges: List<GetVideoItemsAssetsQuery.Edge>? = null

        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                // Each edge is read through NodeAdapter wrapped by c_2.b and c_2.a. edges stays
                // null if the field is missing.
                0 -> edges = ListAdapters.readItems(c_2.a(c_2.b(NodeAdapter,false)), reader, customScalarAdapters) as List<GetVideoItemsAssetsQuery.Edge>?
                else -> {
                    return GetVideoItemsAssetsQuery.VideoItems(
                        edges = edges
                    )
                }
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetVideoItemsAssetsQuery.VideoItems) {
        writer.V0("edges")
        // Writing passes the same NodeAdapter chain through DeeplinkCallback.wrap.
        DeeplinkCallback.wrap(adapter = c_2.a(c_2.b(NodeAdapter,false))).b(writer, customScalarAdapters, value.edges)
    }

    val FIELD_NAMES = listOf("edges")
}
