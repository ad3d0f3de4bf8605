package app.course2

class CourseFragmentAdapter2 {
    companion object {
        val FIELD_NAMES = listOf("id", "mainCategory", "isBasic", "purchasedByUser")

        fun fromJson(
            reader: T3.d_2, customScalarAdapters: P3.y_2
        ): CourseTrackingInfo {
            var _v0: String? = null
            var _v1: CourseRef? = null
            var _v2: Boolean? = null
            var _v3: Boolean? = null
            // Reads until I0 yields an index outside FIELD_NAMES, and each branch number must
            // match that name's position. A missing field stays null, and a repeated field keeps
            // its last value.
            loop@while (true) {
                when (reader.I0(FIELD_NAMES)) {
                    0 -> _v0 = P3.c_2.e.a(reader, customScalarAdapters)
                    1 -> _v1 = P3.c_2.a(
                        P3.c_2.b(CourseRefAdapter, false)
                    )
                        .a(reader, customScalarAdapters) as CourseRef?
                    2 -> _v2 = P3.c_2.h.a(reader, customScalarAdapters)
                    3 -> _v3 = P3.c_2.h.a(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return CourseTrackingInfo(_v0, _v1, _v2, _v3)
        }
    }
}
