package app.course2

object CourseLessonAdapter : P3.a_2<FinalProject1> {

    /**
     * The positions in this list must match the when branches in a(), so reordering it reads
     * values into the wrong fields.
     */
    val RESPONSE_NAMES = listOf("id", "title", "body", "videoItem")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): FinalProject1 {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var videoItem: VideoItem3? = null

        while (true) {
            // Any result other than 0 to 3 ends reading, so fields never seen stay null.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> title = P3.c_2.e.a(reader, customScalarAdapters)
                2 -> body = P3.c_2.e.a(reader, customScalarAdapters)
                3 -> videoItem = P3.c_2.a(P3.c_2.b(TypenamedTargetAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return FinalProject1(id, title, body, videoItem)
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: FinalProject1){
        // All four keys are always written in this fixed order, including any that stayed null
        // when read.
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("title")
        P3.c_2.e.b(writer, customScalarAdapters, value.title)
        writer.V0("body")
        P3.c_2.e.b(writer, customScalarAdapters, value.body)
        writer.V0("videoItem")
        P3.c_2.a(P3.c_2.b(TypenamedTargetAdapter, true)).b(writer, customScalarAdapters, value.videoItem)

    }


}
