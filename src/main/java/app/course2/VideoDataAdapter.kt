package app.course2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

object VideoDataAdapter : a_2<VideoData> {
    val RESPONSE_NAMES = listOf("id", "duration", "videoItemUserProgression")

    override fun a(reader: d_2, customScalarAdapters: y_2): VideoData {
        var id: String? = null
        var duration: Int? = null
        var videoItemUserProgression: VideoData.VideoItemUserProgression? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                // duration uses c_2.g here and in b(). Changing one side alone breaks the round
                // trip.
                1 -> duration = c_2.g.a(reader, customScalarAdapters)
                // This object is read by VideoItemUserProgressionAdapter, which requires a
                // "__typename" field.
                2 -> videoItemUserProgression = c_2.a(c_2.b(VideoItemUserProgressionAdapter, true)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return VideoData(
                id = id,
                duration = duration,
                videoItemUserProgression = videoItemUserProgression
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: VideoData) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)

        writer.V0("duration")
        c_2.g.b(writer, customScalarAdapters, value.duration)

        writer.V0("videoItemUserProgression")
        c_2.a(c_2.b(VideoItemUserProgressionAdapter, true)).b(writer, customScalarAdapters, value.videoItemUserProgression)
    }
}
