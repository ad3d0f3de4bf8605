package adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.links.GetPostLinkInfoQuery.ContentItem

internal object CourseItemAdapter : a_2<ContentItem> {
    /**
     * The branch numbers in a() are positions in this list, so the list order and those branches
     * must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "language", "itemType", "humanizedItemType", "htmlContent", "url", "content", "caption", "descriptionMd", "s3ImageWidth", "s3ImageHeight", "s3ImageMainColor")

    /**
     * Every field starts null and stays null when the response leaves it out.
     */
    override fun a(reader: d_2, customScalarAdapters: y_2): ContentItem {
        var id: String? = null
        var language: String? = null
        var itemType: Int? = null
        var humanizedItemType: String? = null
        var htmlContent: String? = null
        var url: String? = null
        var content: String? = null
        var caption: String? = null
        var descriptionMd: String? = null
        var s3ImageWidth: Int? = null
        var s3ImageHeight: Int? = null
        var s3ImageMainColor: String? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // String fields share one adapter and Int fields another; adding a field means
                // picking the matching one.
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> language = c_2.e.a(reader, customScalarAdapters)
                2 -> itemType = c_2.g.a(reader, customScalarAdapters)
                3 -> humanizedItemType = c_2.e.a(reader, customScalarAdapters)
                4 -> htmlContent = c_2.e.a(reader, customScalarAdapters)
                5 -> url = c_2.e.a(reader, customScalarAdapters)
                6 -> content = c_2.e.a(reader, customScalarAdapters)
                7 -> caption = c_2.e.a(reader, customScalarAdapters)
                8 -> descriptionMd = c_2.e.a(reader, customScalarAdapters)
                9 -> s3ImageWidth = c_2.g.a(reader, customScalarAdapters)
                10 -> s3ImageHeight = c_2.g.a(reader, customScalarAdapters)
                11 -> s3ImageMainColor = c_2.e.a(reader, customScalarAdapters)
                else -> return ContentItem(
                    id = id,
                    language = language,
                    itemType = itemType,
                    humanizedItemType,
                    htmlContent = htmlContent,
                    url = url,
                    content = content,
                    caption = caption,
                    descriptionMd = descriptionMd,
                    s3ImageWidth = s3ImageWidth,
                    s3ImageHeight = s3ImageHeight,
                    s3ImageMainColor = s3ImageMainColor
                )
            }
        }
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, and every field is written even when
     * null.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: ContentItem) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("language")
        c_2.e.b(writer, customScalarAdapters, value.language)
        writer.V0("itemType")
        c_2.g.b(writer, customScalarAdapters, value.itemType)
        writer.V0("humanizedItemType")
        c_2.e.b(writer, customScalarAdapters, value.humanizedItemType)
        writer.V0("htmlContent")
        c_2.e.b(writer, customScalarAdapters, value.htmlContent)
        writer.V0("url")
        c_2.e.b(writer, customScalarAdapters, value.url)
        writer.V0("content")
        c_2.e.b(writer, customScalarAdapters, value.content)
        writer.V0("caption")
        c_2.e.b(writer, customScalarAdapters, value.caption)
        writer.V0("descriptionMd")
        c_2.e.b(writer, customScalarAdapters, value.descriptionMd)
        writer.V0("s3ImageWidth")
        c_2.g.b(writer, customScalarAdapters, value.s3ImageWidth)
        writer.V0("s3ImageHeight")
        c_2.g.b(writer, customScalarAdapters, value.s3ImageHeight)
        writer.V0("s3ImageMainColor")
        c_2.e.b(writer, customScalarAdapters, value.s3ImageMainColor)
    }
}
