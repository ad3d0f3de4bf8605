package response.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import video.query.GetVideoItemsAssetsQuery

object RenditionAdapter : a_2<GetVideoItemsAssetsQuery.VideoAsset2> {

    /**
     * Indices 2 and 3 use c_2.g and the rest use c_2.e. Fields not present stay null, and any
     * index outside 0..4 returns the asset.
     */
    override fun a(reader: d_2, customScalarAdapters: y_2): GetVideoItemsAssetsQuery.VideoAsset2 {
        var id: String? = null

        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        var contentType: String? = null
        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> url = c_2.e.a(reader, customScalarAdapters)
                2 -> width = c_2.g.a(reader, customScalarAdapters)
                3 -> height = c_2.g.a(reader, customScalarAdapters)
                4 -> contentType = c_2.e.a(reader, customScalarAdapters)
                else -> {
                    return GetVideoItemsAssetsQuery.VideoAsset2(id, url, width, height, contentType)
                }
            }
        }
    }

    /**
     * Field names and adapters mirror a, and every field is written even when null.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetVideoItemsAssetsQuery.VideoAsset2) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("url")
        c_2.e.b(writer, customScalarAdapters, value.url)
        writer.V0("width")
        c_2.g.b(writer, customScalarAdapters, value.width)
        writer.V0("height")
        c_2.g.b(writer, customScalarAdapters, value.height)
        writer.V0("contentType")
        c_2.e.b(writer, customScalarAdapters,value.contentType)
    }

    /**
     * This order fixes the indices 0..4 matched in a.
     */
    val FIELD_NAMES = listOf("id", "url", "width", "height", "contentType")

}
