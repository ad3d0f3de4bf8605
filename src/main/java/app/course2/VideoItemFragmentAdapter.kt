package app.course2

class VideoItemFragmentAdapter {

    companion object {
        /**
         * Positions here are the branch numbers in fromJson, and writeTo emits the same keys in
         * the same order.
         */
        val FIELD_NAMES = listOf("id", "duration", "m3u8Url", "thumbnailUrl")

        fun fromJson(
            reader: T3.d_2, customScalarAdapters: P3.y_2
        ): VideoItemFragment {
            var _v0: String? = null
            var _v1: Int? = null
            var _v2: String? = null
            var _v3: String? = null
            // Ends on any index outside FIELD_NAMES. Missing keys leave their values null, and
            // duration is held as an Int.
            loop@ while (true) {
                when (reader.I0(FIELD_NAMES)) {
                    0 -> _v0 = P3.c_2.e.a(reader, customScalarAdapters)
                    1 -> _v1 = P3.c_2.g.a(reader, customScalarAdapters)
                    2 -> _v2 = P3.c_2.e.a(reader, customScalarAdapters)
                    3 -> _v3 = P3.c_2.e.a(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return VideoItemFragment(
                id = _v0, duration = _v1, m3u8Url = _v2, thumbnailUrl = _v3
            )
        }

        fun writeTo(
            writer: T3.e_2, customScalarAdapters: P3.y_2, value: VideoItemFragment
        ) {
            writer.V0("id")
            val e: P3.J_2<String> = P3.c_2.e
            e.b(writer, customScalarAdapters, value.id)
            writer.V0("duration")
            P3.c_2.g.b(writer, customScalarAdapters, value.duration)
            writer.V0("m3u8Url")
            e.b(writer, customScalarAdapters, value.m3u8Url)
            writer.V0("thumbnailUrl")
            e.b(writer, customScalarAdapters, value.thumbnailUrl)
        }
    }
}
