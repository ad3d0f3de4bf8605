/*
 * Reads a user progression object in two passes. The key loop takes only __typename; then
 * reader.rewind() returns to the start of the object and VideoProgressAdapter reads the progress
 * fields. Writing is flat, with __typename first and then id, percentProgress, progress and
 * trackedAt taken from the VideoProgress. The rewind relies on the buffering that VideoDataAdapter
 * requests with obj(true).
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VideoItemUserProgressionAdapter : Adapter<VideoData.VideoItemUserProgression> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoData.VideoItemUserProgression {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Keys other than __typename are passed over here and read again after the rewind.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.rewind()
        val videoProgress = VideoProgressAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws when the object had no __typename key.
        return VideoData.VideoItemUserProgression(
                typename = typename!!,
                videoProgress = videoProgress
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoData.VideoItemUserProgression) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // The fragment's fields are written inline after __typename
        val videoProgress = value.videoProgress
        // The read side goes through VideoProgressAdapter, but this side lists the keys by hand,
        // so any field added to VideoProgress must also be written here.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, videoProgress.id)

        // percentProgress goes through NullableDoubleAdapter, while progress and trackedAt go through NullableIntAdapter.
        writer.name("percentProgress")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, videoProgress.percentProgress)

        writer.name("progress")
        NullableIntAdapter.toJson(writer, customScalarAdapters, videoProgress.progress)

        writer.name("trackedAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, videoProgress.trackedAt)
    }
}
