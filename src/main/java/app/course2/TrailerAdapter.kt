/*
 * Reads a trailer object into a TrailerFragment: the id, duration, m3u8Url and thumbnailUrl
 * scalars, plus lists of audio and video assets. The audio items go to AudioAssetAdapter, and the
 * video items go to ImageAdapter, imported here under the name VideoAssetAdapter. It offers
 * reading only, through fromReader, and leaves the enclosing object's braces to the caller.
 */
package app.course2

import app.course2.ImageAdapter as VideoAssetAdapter
import app.graphql.util.ListReaders
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.obj

object TrailerAdapter {
    val RESPONSE_NAMES : List<String> = listOf(
        "id",
        "duration",
        "m3u8Url",
        "audioAssets",
        "thumbnailUrl",
        "videoAssets"
    )

    fun fromReader(reader : JsonReader, customScalarAdapters : CustomScalarAdapters) : TrailerFragment {
        var id : String? = null
        var duration : Int? = null
        var m3u8Url : String? = null
        var audioAssets : List<TrailerFragment.AudioAsset>? = null
        var thumbnailUrl : String? = null
        var videoAssets : List<TrailerFragment.VideoAsset2>? = null
        // Names come back as indexes into RESPONSE_NAMES. Each list is read by
        // ListReaders.readNullableList with obj(false) wrapping every item, and fields missing
        // from the JSON remain null.
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            2 -> m3u8Url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> audioAssets = ListReaders.readNullableList(AudioAssetAdapter.obj(false), reader, customScalarAdapters)
            4 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            5 -> videoAssets = ListReaders.readNullableList(VideoAssetAdapter.obj(false), reader, customScalarAdapters)
            else -> break
        }
        return TrailerFragment(
            id = id,
            duration = duration,
            m3u8Url = m3u8Url,
            audioAssets = audioAssets,
            thumbnailUrl = thumbnailUrl,
            videoAssets = videoAssets
        )
    }
}
