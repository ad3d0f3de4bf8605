package app.course2

class VideoProgressAdapter {
    companion object {
        val FIELD_NAMES = listOf("id", "percentProgress", "progress", "trackedAt")

        fun fromJson(
            reader: T3.d_2, customScalarAdapters: P3.y_2
        ): VideoProgress {
            var _v0: String? = null
            var _v1: Double? = null
            var _v2: Int? = null
            var _v3: Int? = null
            // Stops at the first index outside FIELD_NAMES. progress and trackedAt share the same
            // Int reader, so swapping their branch numbers would swap the values silently.
            loop@ while (true) {
                when (reader.I0(FIELD_NAMES)) {
                    0 -> _v0 = P3.c_2.e.a(reader, customScalarAdapters)
                    1 -> _v1 = P3.c_2.f.a(reader, customScalarAdapters)
                    2 -> _v2 = P3.c_2.g.a(reader, customScalarAdapters)
                    3 -> _v3 = P3.c_2.g.a(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return VideoProgress(
                id = _v0, percentProgress = _v1, progress = _v2, trackedAt = _v3
            )
        }
    }
}
