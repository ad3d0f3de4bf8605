package app.data.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

object ContentItemAdapter : a_2<TopicFullData.FirstDisplayableContentItem> {
    private val RESPONSE_NAMES =
        listOf("id", "itemType", "humanizedItemType", "htmlContent", "descriptionMd")

    override fun a(
        reader: d_2,
        customScalarAdapters: y_2
    ): TopicFullData.FirstDisplayableContentItem {
        var id: String? = null
        var itemType: Int? = null
        var humanizedItemType: String? = null
        var htmlContent: String? = null
        var descriptionMd: String? = null
        while (true) {
            // Branches 0–4 match RESPONSE_NAMES positions. Only itemType goes through c_2.g,
            // matching its Int type. Any other result returns the item with unseen fields null.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> itemType = c_2.g.a(reader, customScalarAdapters)
                2 -> humanizedItemType = c_2.e.a(reader, customScalarAdapters)
                3 -> htmlContent = c_2.e.a(reader, customScalarAdapters)
                4 -> descriptionMd = c_2.e.a(reader, customScalarAdapters)
                else -> return TopicFullData.FirstDisplayableContentItem(
                    id,
                    itemType,
                    humanizedItemType,
                    htmlContent,
                    descriptionMd
                )
            }
        }
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: TopicFullData.FirstDisplayableContentItem
    ) {
        // Names are written in RESPONSE_NAMES order. Each value uses the same adapter as its read
        // branch: c_2.g for itemType and c_2.e for the rest.
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("itemType")
        c_2.g.b(writer, customScalarAdapters, value.itemType)
        writer.V0("humanizedItemType")
        c_2.e.b(writer, customScalarAdapters, value.humanizedItemType)
        writer.V0("htmlContent")
        c_2.e.b(writer, customScalarAdapters, value.htmlContent)
        writer.V0("descriptionMd")
        c_2.e.b(writer, customScalarAdapters, value.descriptionMd)
    }
}
