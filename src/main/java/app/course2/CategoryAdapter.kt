package app.course2

object CategoryAdapter : P3.a_2<Software2> {
    val FIELD_NAMES = listOf("icon", "name")

    override fun a(
        reader: T3.d_2, customScalarAdapters: P3.y_2
    ): Software2 {
        var _v0: Icon2? = null
        var _v1: String? = null
        loop@while (true) {
            when (reader.I0(FIELD_NAMES)) {
                // icon is an Icon2 read through ThumbnailAdapter, and the nullable cast leaves it
                // null when no icon is given.
                0 -> _v0 = P3.c_2.a(P3.c_2.b(ThumbnailAdapter, false))
                    .a(reader, customScalarAdapters) as Icon2?
                1 -> _v1 = P3.c_2.e.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Software2(icon = _v0, name = _v1)
    }

    /**
     * This mirrors a(), using the same key order and the same wrapped ThumbnailAdapter, so the
     * output reads back unchanged.
     */
    override fun b(
        writer: T3.e_2, customScalarAdapters: P3.y_2, value: Software2
    ) {
        writer.V0("icon")
        P3.c_2.a(P3.c_2.b(ThumbnailAdapter, false))
            .b(writer, customScalarAdapters, value.icon)
        writer.V0("name")
        P3.c_2.e.b(writer, customScalarAdapters, value.name)
    }

}
