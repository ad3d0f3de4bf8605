/*
 * Converts a video object to VideoData and back. fromJson reads the id and duration scalars
 * directly and hands videoItemUserProgression to VideoItemUserProgressionAdapter, wrapped in
 * obj(true) and nullable(). toJson writes the three keys in RESPONSE_NAMES order through the same
 * adapters. Keys the list does not name are passed over while reading.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VideoDataAdapter : Adapter<VideoData> {
    val RESPONSE_NAMES = listOf("id", "duration", "videoItemUserProgression")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoData {
        var id: String? = null
        var duration: Int? = null
        var videoItemUserProgression: VideoData.VideoItemUserProgression? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // duration uses NullableIntAdapter here and in b(). Changing one side alone breaks the round
                // trip.
                1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object, which VideoItemUserProgressionAdapter needs
                // because it rewinds the reader after finding __typename. nullable() turns a JSON
                // null into a null field.
                2 -> videoItemUserProgression = VideoItemUserProgressionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return VideoData(
                id = id,
                duration = duration,
                videoItemUserProgression = videoItemUserProgression
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoData) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("duration")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

        writer.name("videoItemUserProgression")
        // Must keep the same obj(true).nullable() chain as the read branch, so written output
        // reads back the same way.
        VideoItemUserProgressionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.videoItemUserProgression)
    }
}
