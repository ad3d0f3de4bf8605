package app.course2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Reads and writes AdditionalInfoCourse.FinalProject2. Absent fields stay null.
 */
object LessonAdapter4 : a_2<AdditionalInfoCourse.FinalProject2> {
    val RESPONSE_NAMES = listOf("id", "title", "body", "videoItem")

    override fun a(reader: d_2, customScalarAdapters: y_2): AdditionalInfoCourse.FinalProject2 {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var videoItem: AdditionalInfoCourse.FinalProjectVideoItem? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> title = c_2.e.a(reader, customScalarAdapters)
                2 -> body = c_2.e.a(reader, customScalarAdapters)
                // videoItem is decoded through CreatorAdapter. b() wraps it the same way, so both
                // sides must change together.
                3 -> videoItem = c_2.a(c_2.b(CreatorAdapter, true)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return AdditionalInfoCourse.FinalProject2(
                id = id,
                title = title,
                body = body,
                videoItem = videoItem
        )
    }

    /**
     * The field order here matches RESPONSE_NAMES.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: AdditionalInfoCourse.FinalProject2) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)

        writer.V0("title")
        c_2.e.b(writer, customScalarAdapters, value.title)

        writer.V0("body")
        c_2.e.b(writer, customScalarAdapters, value.body)

        writer.V0("videoItem")
        c_2.a(c_2.b(CreatorAdapter, true)).b(writer, customScalarAdapters, value.videoItem)
    }
}
