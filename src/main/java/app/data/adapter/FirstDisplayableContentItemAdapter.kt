package app.data.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Branch numbers in a() follow the positions in RESPONSE_NAMES. Fields the response does not
 * contain keep their null start value.
 */
object FirstDisplayableContentItemAdapter : a_2<TopicBasicData.FirstDisplayableContentItem> {
    override fun a(
        reader: d_2,
        customScalarAdapters: y_2
    ): TopicBasicData.FirstDisplayableContentItem {
        var id: String? = null
        var itemType: Int? = null
        var humanizedItemType: String? = null
        var htmlContent: String? = null
        var descriptionMd: String? = null

        loop@ while (true) {
            // Any result outside 0..4 ends the loop, and the item is built from what was read so
            // far.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> itemType = c_2.g.a(reader, customScalarAdapters)
                2 -> humanizedItemType = c_2.e.a(reader, customScalarAdapters)
                3 -> htmlContent = c_2.e.a(reader, customScalarAdapters)
                4 -> descriptionMd = c_2.e.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return TopicBasicData.FirstDisplayableContentItem(
            id = id,
            itemType = itemType,
            humanizedItemType = humanizedItemType,
            htmlContent = htmlContent,
            descriptionMd = descriptionMd
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: TopicBasicData.FirstDisplayableContentItem
    ) {
        // Fields are written under the same names and in the same order as RESPONSE_NAMES.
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

    /**
     * Reordering this list needs the branch numbers in a() changed to match.
     */
    val RESPONSE_NAMES = listOf(
        "id","itemType", "humanizedItemType", "htmlContent", "descriptionMd")
}
