package app.graphql.adapter3

import app.posts.CommentsQuery

object ContentItemAdapter2 : P3.a_2<CommentsQuery.ContentItem> {
    /**
     * Branches 0 to 11 rely on this exact order, so inserting a name mid-list shifts every later
     * field.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "language",
        "itemType",
        "humanizedItemType",
        "htmlContent",
        "url",
        "content",
        "caption",
        "descriptionMd",
        "s3ImageWidth",
        "s3ImageHeight",
        "s3ImageMainColor"
    )

    /**
     * Builds a ContentItem from whichever keys appear. Fields never seen stay null, including all
     * three s3Image values.
     */
    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): CommentsQuery.ContentItem {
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
                0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> language = P3.c_2.e.a(reader, customScalarAdapters)
                // itemType, s3ImageWidth and s3ImageHeight use P3.c_2.g, and the rest use
                // P3.c_2.e. b must use the same adapter per field so a written item reads back
                // unchanged.
                2 -> itemType = P3.c_2.g.a(reader, customScalarAdapters)
                3 -> humanizedItemType = P3.c_2.e.a(reader, customScalarAdapters)
                4 -> htmlContent = P3.c_2.e.a(reader, customScalarAdapters)
                5 -> url = P3.c_2.e.a(reader, customScalarAdapters)
                6 -> content = P3.c_2.e.a(reader, customScalarAdapters)
                7 -> caption = P3.c_2.e.a(reader, customScalarAdapters)
                8 -> descriptionMd = P3.c_2.e.a(reader, customScalarAdapters)
                // Width and height are read separately, so either can be null while the other is
                // set.
                9 -> s3ImageWidth = P3.c_2.g.a(reader, customScalarAdapters)
                10 -> s3ImageHeight = P3.c_2.g.a(reader, customScalarAdapters)
                11 -> s3ImageMainColor = P3.c_2.e.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return CommentsQuery.ContentItem(
            id = id,
            language = language,
            itemType = itemType,
            humanizedItemType = humanizedItemType,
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

    /**
     * Every key is emitted whatever its value, in the same order as RESPONSE_NAMES.
     */
    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: CommentsQuery.ContentItem) {
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("language")
        P3.c_2.e.b(writer, customScalarAdapters, value.language)
        writer.V0("itemType")
        P3.c_2.g.b(writer, customScalarAdapters, value.itemType)
        writer.V0("humanizedItemType")
        P3.c_2.e.b(writer, customScalarAdapters, value.humanizedItemType)
        writer.V0("htmlContent")
        P3.c_2.e.b(writer, customScalarAdapters, value.htmlContent)
        writer.V0("url")
        P3.c_2.e.b(writer, customScalarAdapters, value.url)
        writer.V0("content")
        P3.c_2.e.b(writer, customScalarAdapters, value.content)
        writer.V0("caption")
        P3.c_2.e.b(writer, customScalarAdapters, value.caption)
        writer.V0("descriptionMd")
        P3.c_2.e.b(writer, customScalarAdapters, value.descriptionMd)
        writer.V0("s3ImageWidth")
        P3.c_2.g.b(writer, customScalarAdapters, value.s3ImageWidth)
        writer.V0("s3ImageHeight")
        P3.c_2.g.b(writer, customScalarAdapters, value.s3ImageHeight)
        writer.V0("s3ImageMainColor")
        P3.c_2.e.b(writer, customScalarAdapters, value.s3ImageMainColor)
    }
}
