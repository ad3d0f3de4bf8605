/*
 * Reads and writes one VideoAsset2 entry: a string id, url and contentType plus an integer width
 * and height. MediaAssetsAdapter applies it, wrapped in obj(false), to each element of a Node's
 * videoAssets list. That wrapper opens and closes the object, so fromJson and toJson here see only
 * the fields.
 */
package response.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import video.query.GetVideoItemsAssetsQuery

object RenditionAdapter : Adapter<GetVideoItemsAssetsQuery.VideoAsset2> {

    /**
     * Indices 2 and 3 use NullableIntAdapter and the rest use NullableStringAdapter. Fields not present stay null, and any
     * index outside 0..4 returns the asset.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoItemsAssetsQuery.VideoAsset2 {
        var id: String? = null

        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        var contentType: String? = null
        while (true) {
            // For example {"url":"u","width":1920,"height":1080} gives indices 1, 2 and 3, then
            // none, which returns VideoAsset2(null, "u", 1920, 1080, null).
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // The two Int? and three String? arguments are positional, so they must keep
                    // the constructor's parameter order.
                    return GetVideoItemsAssetsQuery.VideoAsset2(id, url, width, height, contentType)
                }
            }
        }
    }

    /**
     * All five keys are written on every call, null values included, in the same order as
     * FIELD_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVideoItemsAssetsQuery.VideoAsset2) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("width")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
        writer.name("height")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("contentType")
        NullableStringAdapter.toJson(writer, customScalarAdapters,value.contentType)
    }

    val FIELD_NAMES = listOf("id", "url", "width", "height", "contentType")

}
