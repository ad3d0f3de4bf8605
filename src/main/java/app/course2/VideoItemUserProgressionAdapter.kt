package app.course2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Same shape as NodeAdapter: __typename first, then the VideoProgress fields written flat.
 */
object VideoItemUserProgressionAdapter : a_2<VideoData.VideoItemUserProgression> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: d_2, customScalarAdapters: y_2): VideoData.VideoItemUserProgression {
        var typename: String? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // A non-String value throws ClassCastException here.
                0 -> typename = c_2.a.a(reader, customScalarAdapters) as String
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.t()
        val videoProgress = VideoProgressAdapter.a(reader, customScalarAdapters)
        // typename!! throws if "__typename" never appeared in the object.
        return VideoData.VideoItemUserProgression(
                typename = typename!!,
                videoProgress = videoProgress
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: VideoData.VideoItemUserProgression) {
        writer.V0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)

        // The fragment's fields are written inline after __typename
        val videoProgress = value.videoProgress
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, videoProgress.id)

        // percentProgress goes through c_2.f, while progress and trackedAt go through c_2.g.
        writer.V0("percentProgress")
        c_2.f.b(writer, customScalarAdapters, videoProgress.percentProgress)

        writer.V0("progress")
        c_2.g.b(writer, customScalarAdapters, videoProgress.progress)

        writer.V0("trackedAt")
        c_2.g.b(writer, customScalarAdapters, videoProgress.trackedAt)
    }
}
