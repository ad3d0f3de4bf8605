package response.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import video.query.GetVideoItemsAssetsQuery

object VideoItemsAdapter : a_2<GetVideoItemsAssetsQuery.Data> {

    override fun a(reader: d_2, customScalarAdapters: y_2): GetVideoItemsAssetsQuery.Data {
        var videoItems: GetVideoItemsAssetsQuery.VideoItems? = null

        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                // The result is cast to the nullable type, and videoItems stays null if the field
                // never appears. b writes through the same EdgesAdapter wrapping.
                0 -> videoItems = c_2.a(c_2.b(EdgesAdapter,false)).a(reader, customScalarAdapters) as GetVideoItemsAssetsQuery.VideoItems?
                else -> {
                    return GetVideoItemsAssetsQuery.Data(
                        videoItems = videoItems
                    )
                }
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetVideoItemsAssetsQuery.Data) {
        writer.V0("videoItems")
        c_2.a(c_2.b(EdgesAdapter,false)).b(writer, customScalarAdapters, value.videoItems)
    }

    private val FIELD_NAMES = listOf("videoItems")
}
