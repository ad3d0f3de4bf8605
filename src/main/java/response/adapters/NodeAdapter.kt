package response.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import video.query.GetVideoItemsAssetsQuery

object NodeAdapter : a_2<GetVideoItemsAssetsQuery.Edge> {

    override fun a(reader: d_2, customScalarAdapters: y_2): GetVideoItemsAssetsQuery.Edge {
        var node: GetVideoItemsAssetsQuery.Node? = null

        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                // Uses the same wrapping as b below. node stays null when the field is absent, and
                // any index other than 0 returns the Edge.
                0 -> node = c_2.a(c_2.b(MediaAssetsAdapter,false)).a(reader, customScalarAdapters) as GetVideoItemsAssetsQuery.Node?
                else -> {
                    return GetVideoItemsAssetsQuery.Edge(
                        node = node
                    )
                }
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetVideoItemsAssetsQuery.Edge) {
        writer.V0("node")
        c_2.a(c_2.b(MediaAssetsAdapter,false)).b(writer, customScalarAdapters, value.node)
    }

    private val FIELD_NAMES = listOf("node")
}
