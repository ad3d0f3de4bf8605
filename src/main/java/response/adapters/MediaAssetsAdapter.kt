/*
 * Reads and writes one Node: its id and three lists of nested asset objects. Each list element
 * goes to a leaf adapter wrapped in obj(false): CaptionAdapter for audioAssets, RenditionAdapter
 * for videoAssets and LocaleAdapter for vtts. Lists are read through CollectionAdapters.readList
 * and written through NullableAdapters.listAdapter. Each list variable stays null when its key is
 * absent. NodeAdapter calls this adapter for the node field of every edge.
 */
package response.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.collections.CollectionAdapters
import nullableadapters.NullableAdapters
import video.query.GetVideoItemsAssetsQuery

object MediaAssetsAdapter : Adapter<GetVideoItemsAssetsQuery.Node> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoItemsAssetsQuery.Node {
        var id: String? = null
        var audioAssets: List<GetVideoItemsAssetsQuery.AudioAsset2>? = null
        var videoAssets: List<GetVideoItemsAssetsQuery.VideoAsset2>? = null
        var vtts: List<GetVideoItemsAssetsQuery.Vtt>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Unlike the edges in EdgesAdapter, the element adapters here are not wrapped in
                // nullable(). The result is cast unchecked to the list type the Node constructor
                // expects.
                1 -> audioAssets = CollectionAdapters.readList(CaptionAdapter.obj(false), reader, customScalarAdapters) as List<GetVideoItemsAssetsQuery.AudioAsset2>?
                2 -> videoAssets = CollectionAdapters.readList(RenditionAdapter.obj(false), reader, customScalarAdapters) as List<GetVideoItemsAssetsQuery.VideoAsset2>?
                3 -> vtts = CollectionAdapters.readList(LocaleAdapter.obj(false), reader, customScalarAdapters) as List<GetVideoItemsAssetsQuery.Vtt>?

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
     * Writes the four keys in FIELD_NAMES order, each list with the same element adapter used when
     * reading it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVideoItemsAssetsQuery.Node) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("audioAssets")
        NullableAdapters.listAdapter(CaptionAdapter.obj(false)).toJson(writer, customScalarAdapters, value.audioAssets)
        writer.name("videoAssets")
        NullableAdapters.listAdapter(RenditionAdapter.obj(false)).toJson(writer, customScalarAdapters, value.videoAssets)
        writer.name("vtts")
        NullableAdapters.listAdapter(LocaleAdapter.obj(false)).toJson(writer, customScalarAdapters, value.vtts)
    }

    val FIELD_NAMES = listOf("id", "audioAssets", "videoAssets", "vtts")

}
