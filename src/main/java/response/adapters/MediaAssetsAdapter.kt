package response.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import lists.CollectionAdapters
import nullables.NullableAdapters
import video.query.GetVideoItemsAssetsQuery

object MediaAssetsAdapter : a_2<GetVideoItemsAssetsQuery.Node> {

    override fun a(reader: d_2, customScalarAdapters: y_2): GetVideoItemsAssetsQuery.Node {
        var id: String? = null
        var audioAssets: List<GetVideoItemsAssetsQuery.AudioAsset2>? = null
        var videoAssets: List<GetVideoItemsAssetsQuery.VideoAsset2>? = null
        var vtts: List<GetVideoItemsAssetsQuery.Vtt>? = null

        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                // Each list reads its elements with the matching element adapter. The cast to the
                // list type is unchecked, so the element type rests on that adapter.
                1 -> audioAssets = CollectionAdapters.readList(c_2.b(CaptionAdapter, false), reader, customScalarAdapters) as List<GetVideoItemsAssetsQuery.AudioAsset2>?
                2 -> videoAssets = CollectionAdapters.readList(c_2.b(RenditionAdapter, false), reader, customScalarAdapters) as List<GetVideoItemsAssetsQuery.VideoAsset2>?
                3 -> vtts = CollectionAdapters.readList(c_2.b(LocaleAdapter, false), reader, customScalarAdapters) as List<GetVideoItemsAssetsQuery.Vtt>?

                else -> {
                    return GetVideoItemsAssetsQuery.Node(
                        id = id,
                        audioAssets = audioAssets,
                        videoAssets = videoAssets,
                        vtts = vtts
                    )
                }
            }
        }
    }

    /**
     * Writes all four fields, absent lists included, in FIELD_NAMES order, using the same element
     * adapters as a.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetVideoItemsAssetsQuery.Node) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("audioAssets")
        NullableAdapters.listAdapter(c_2.b(CaptionAdapter, false)).b(writer, customScalarAdapters, value.audioAssets)
        writer.V0("videoAssets")
        NullableAdapters.listAdapter(c_2.b(RenditionAdapter, false)).b(writer, customScalarAdapters, value.videoAssets)
        writer.V0("vtts")
        NullableAdapters.listAdapter(c_2.b(LocaleAdapter, false)).b(writer, customScalarAdapters, value.vtts)
    }

    /**
     * Indices here are the when branches in a, so keep the two in step.
     */
    val FIELD_NAMES = listOf("id", "audioAssets", "videoAssets", "vtts")

}
