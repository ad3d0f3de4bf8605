package app.graphql3

import app.course3.TelvoNiaQuery.ContentItem

/**
 * Reads one TelvoNiaQuery.ContentItem: three strings and an integer itemType.
 */
object ItemAdapter : P3.a_2<ContentItem> {
    /**
     * This order must match branches 0..3 in a.
     */
    val RESPONSE_NAMES = listOf("id", "itemType", "url", "s3ImageMainColor")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): ContentItem {
        var id: String? = null
        var itemType: Int? = null
        var url: String? = null
        var s3ImageMainColor: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
                // itemType uses a different adapter from the string fields because it is Int?.
                // Changing its type means changing both a and b.
                1 -> itemType = P3.c_2.g.a(reader, customScalarAdapters)
                2 -> url = P3.c_2.e.a(reader, customScalarAdapters)
                3 -> s3ImageMainColor = P3.c_2.e.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Absent fields stay null, and a repeated key keeps its last value.
        return ContentItem(
            id = id,
            itemType = itemType,
            url = url,
            s3ImageMainColor = s3ImageMainColor
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: ContentItem) {
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("itemType")
        P3.c_2.g.b(writer, customScalarAdapters, value.itemType)
        writer.V0("url")
        P3.c_2.e.b(writer, customScalarAdapters, value.url)
        writer.V0("s3ImageMainColor")
        P3.c_2.e.b(writer, customScalarAdapters, value.s3ImageMainColor)
    }
}
