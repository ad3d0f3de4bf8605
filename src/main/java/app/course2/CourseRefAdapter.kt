package app.course2

object CourseRefAdapter : P3.a_2<CourseRef> {
    val FIELD_NAMES = listOf("id")
    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): CourseRef {
        var id: String? = null
        // Returns from inside the loop on the first index other than 0. An absent id yields
        // CourseRef(null).
        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> id =
                    P3.c_2.e.a(reader, customScalarAdapters)
                else -> return CourseRef(id)
            }
        }
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: CourseRef) {
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)
    }

}
