/*
 * Reads and writes one AudioAsset2 entry of the video items query response, holding five nullable
 * fields: four strings and one boolean. fromJson expects the reader to be already inside the
 * object, and toJson writes only name/value pairs. Both therefore rely on a caller such as
 * MediaAssetsAdapter wrapping this adapter in obj(), which opens and closes the JSON object.
 */
package response.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import video.query.GetVideoItemsAssetsQuery

object CaptionAdapter : Adapter<GetVideoItemsAssetsQuery.AudioAsset2> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoItemsAssetsQuery.AudioAsset2 {
        var id: String? = null
        var language: String? = null
        var downloadUrl: String? = null
        var name: String? = null
        var original: Boolean? = null
        while (true) {
            // Each index is the key's position in FIELD_NAMES, so the list and these branches must
            // be reordered together. For example {"language":"en","original":true} yields 1, then
            // 4, then no index, which returns AudioAsset2(null, "en", null, null, true).
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 ->language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 ->downloadUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 ->name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> original = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return GetVideoItemsAssetsQuery.AudioAsset2(id, language, downloadUrl, name, original)
                }
            }
        }
    }

    /**
     * Every key is written even when its value is null, so a key that was absent on reading comes
     * back out as an explicit null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVideoItemsAssetsQuery.AudioAsset2) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("language")
        NullableStringAdapter.toJson(writer, customScalarAdapters,value.language)
        writer.name("downloadUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters,value.downloadUrl)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters,value.name)
        writer.name("original")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.original)
    }

    val FIELD_NAMES = listOf("id", "language", "downloadUrl", "name", "original")
}
