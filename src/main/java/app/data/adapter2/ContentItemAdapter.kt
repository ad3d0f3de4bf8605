package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.data.adapter2.ProjectDetails.ContentItem

object ContentItemAdapter : a_2<ContentItem> {
    /**
     * Positions 0 to 10 here are the branch numbers in a. Reordering or inserting a name without
     * renumbering the branches sends values into the wrong fields.
     */
    val RESPONSE_FIELDS: List<String> = listOf("id", "itemType", "humanizedItemType", "url", "embedType", "embedThumbnailUrlHq", "htmlContent", "caption", "s3ImageWidth", "s3ImageHeight", "s3ImageMainColor")

    /**
     * Fields that never appear stay null. A field that appears twice keeps its later value,
     * because each branch simply overwrites.
     */
    override fun a(reader: d_2, customScalarAdapters: y_2): ContentItem {
        var id: String? = null
        var itemType: Int? = null
        var humanizedItemType: String? = null
        var url: String? = null
        var embedType: String? = null
        var embedThumbnailUrlHq: String? = null
        var htmlContent: String? = null
        var caption: String? = null
        var s3ImageWidth: Int? = null
        var s3ImageHeight: Int? = null
        var s3ImageMainColor: String? = null

        while (true) {
            when (reader.I0(RESPONSE_FIELDS)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                // itemType, s3ImageWidth and s3ImageHeight are the Int fields and share one
                // adapter, while the rest are Strings. A field's adapter must match its type in
                // both a and b.
                1 -> itemType = c_2.g.a(reader, customScalarAdapters)
                2 -> humanizedItemType = c_2.e.a(reader, customScalarAdapters)
                3 -> url = c_2.e.a(reader, customScalarAdapters)
                4 -> embedType = c_2.e.a(reader, customScalarAdapters)
                5 -> embedThumbnailUrlHq = c_2.e.a(reader, customScalarAdapters)
                6 -> htmlContent = c_2.e.a(reader, customScalarAdapters)
                7 -> caption = c_2.e.a(reader, customScalarAdapters)
                8 -> s3ImageWidth = c_2.g.a(reader, customScalarAdapters)
                9 -> s3ImageHeight = c_2.g.a(reader, customScalarAdapters)
                10 -> s3ImageMainColor = c_2.e.a(reader, customScalarAdapters)
                else -> return ContentItem(id, itemType, humanizedItemType, url, embedType, embedThumbnailUrlHq, htmlContent, caption, s3ImageWidth, s3ImageHeight, s3ImageMainColor)
            }
        }
    }

    /**
     * Writes all eleven names in RESPONSE_FIELDS order, nulls included. Each field uses the same
     * adapter as its branch in a.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: ContentItem) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("itemType")
        c_2.g.b(writer, customScalarAdapters, value.itemType)
        writer.V0("humanizedItemType")
        c_2.e.b(writer, customScalarAdapters, value.humanizedItemType)
        writer.V0("url")
        c_2.e.b(writer, customScalarAdapters, value.url)
        writer.V0("embedType")
        c_2.e.b(writer, customScalarAdapters, value.embedType)
        writer.V0("embedThumbnailUrlHq")
        c_2.e.b(writer, customScalarAdapters, value.embedThumbnailUrlHq)
        writer.V0("htmlContent")
        c_2.e.b(writer, customScalarAdapters, value.htmlContent)
        writer.V0("caption")
        c_2.e.b(writer, customScalarAdapters, value.caption)
        writer.V0("s3ImageWidth")
        c_2.g.b(writer, customScalarAdapters, value.s3ImageWidth)
        writer.V0("s3ImageHeight")
        c_2.g.b(writer, customScalarAdapters, value.s3ImageHeight)
        writer.V0("s3ImageMainColor")
        c_2.e.b(writer, customScalarAdapters, value.s3ImageMainColor)
    }
}
