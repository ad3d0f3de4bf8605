package app.course2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Maps the response object to TrailerFragment.VideoAsset2. Fields absent from the input stay null.
 */
object ImageAdapter : a_2<TrailerFragment.VideoAsset2> {
    /**
     * The branch indices in a() follow this order: 0 is id and 4 is contentType.
     */
    val RESPONSE_NAMES = listOf("id", "url", "width", "height", "contentType")

    override fun a(reader: d_2, customScalarAdapters: y_2): TrailerFragment.VideoAsset2 {
        var id: String? = null
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        var contentType: String? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> url = c_2.e.a(reader, customScalarAdapters)
                // width and height go through c_2.g, unlike the string fields. b() uses the same
                // adapters, so both sides change together.
                2 -> width = c_2.g.a(reader, customScalarAdapters)
                3 -> height = c_2.g.a(reader, customScalarAdapters)
                4 -> contentType = c_2.e.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return TrailerFragment.VideoAsset2(
                id = id,
                url = url,
                width = width,
                height = height,
                contentType = contentType
        )
    }

    /**
     * Writes all five names in RESPONSE_NAMES order.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: TrailerFragment.VideoAsset2) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)

        writer.V0("url")
        c_2.e.b(writer, customScalarAdapters, value.url)

        writer.V0("width")
        c_2.g.b(writer, customScalarAdapters, value.width)

        writer.V0("height")
        c_2.g.b(writer, customScalarAdapters, value.height)

        writer.V0("contentType")
        c_2.e.b(writer, customScalarAdapters, value.contentType)
    }
}
