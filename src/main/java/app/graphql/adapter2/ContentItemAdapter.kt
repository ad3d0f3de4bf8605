package app.graphql.adapter2

import P3.c_2
import P3.y_2
import T3.e_2
import app.courses4.GetUserTaskQuery
import app.graphql.runtime.Adapter2
import app.graphql.runtime.JsonReader2
import app.graphql.runtime.ListFactory

object ContentItemAdapter : Adapter2<GetUserTaskQuery.ContentItem> {
    /**
     * Seven keys at indices 0 to 6. For example, "htmlContent" is 3 and "caption" is 6, matching
     * the when branches below.
     */
    val RESPONSE_NAMES = ListFactory.listOf("id", "itemType", "humanizedItemType", "htmlContent", "url", "content", "caption")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: y_2,
    ): GetUserTaskQuery.ContentItem {
        var id: String? = null
        var itemType: Int? = null
        var humanizedItemType: String? = null
        var htmlContent: String? = null
        var url: String? = null
        var content: String? = null
        var caption: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = c_2.e.fromJson(reader, customScalarAdapters)
                // itemType is the only non-String field, while humanizedItemType is read through
                // the String-typed adapter used for id.
                1 -> itemType = c_2.g.fromJson(reader, customScalarAdapters)
                2 -> humanizedItemType = c_2.e.fromJson(reader, customScalarAdapters)
                3 -> htmlContent = c_2.e.fromJson(reader, customScalarAdapters)
                4 -> url = c_2.e.fromJson(reader, customScalarAdapters)
                5 -> content = c_2.e.fromJson(reader, customScalarAdapters)
                6 -> caption = c_2.e.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Fields absent from the response are passed as null; nothing gets a default value.
        return GetUserTaskQuery.ContentItem(
            id = id,
            itemType = itemType,
            humanizedItemType = humanizedItemType,
            htmlContent = htmlContent,
            url = url,
            content = content,
            caption = caption
        )
    }

    override fun toJson(
        writer: e_2,
        customScalarAdapters: y_2,
        value: GetUserTaskQuery.ContentItem,
    ) {
        // Output order equals RESPONSE_NAMES order.
        writer.V0("id")
        c_2.e.toJson(writer, customScalarAdapters, value.id)

        writer.V0("itemType")
        c_2.g.toJson(writer, customScalarAdapters, value.itemType)

        writer.V0("humanizedItemType")
        c_2.e.toJson(writer, customScalarAdapters, value.humanizedItemType)

        writer.V0("htmlContent")
        c_2.e.toJson(writer, customScalarAdapters, value.htmlContent)

        writer.V0("url")
        c_2.e.toJson(writer, customScalarAdapters, value.url)

        writer.V0("content")
        c_2.e.toJson(writer, customScalarAdapters, value.content)

        writer.V0("caption")
        c_2.e.toJson(writer, customScalarAdapters, value.caption)
    }
}
