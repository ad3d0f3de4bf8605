/*
 * Translates one content item of a comment (CommentsQuery.ContentItem) to and from a flat JSON
 * object of twelve scalar fields, with no nested adapters. PostAdapter3 invokes it for each
 * element of a post's contentItems list, so it runs once per item. fromJson accepts the fields in
 * any order and leaves each missing one null. toJson writes all twelve in RESPONSE_NAMES order and
 * writes a null value as JSON null instead of dropping the key.
 */
package app.graphql.adapter3

import app.posts.CommentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds no state between calls, since all parsing state lives in the locals of fromJson, so the
 * single object instance is shared by every caller.
 */
object ContentItemAdapter2 : Adapter<CommentsQuery.ContentItem> {
    /**
     * Order matters: selectName returns a name's position in this list, and the when branches in
     * fromJson are keyed by those positions; for example, "s3ImageWidth" sits at index 9 and lands
     * in branch 9.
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

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery.ContentItem {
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

        // Each pass consumes one name and its value; the loop stops on any result not handled by a
        // branch, and a key seen twice keeps its second value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // itemType, s3ImageWidth and s3ImageHeight use NullableIntAdapter, and the rest use
                // NullableStringAdapter. b must use the same adapter per field so a written item reads back
                // unchanged.
                2 -> itemType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> humanizedItemType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> htmlContent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> s3ImageWidth = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                10 -> s3ImageHeight = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> s3ImageMainColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every field of the model is nullable, so construction cannot fail on a missing key; an
        // empty JSON object produces an item with all twelve fields null.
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
     * Keys are written without opening an object; the obj() wrapper used by PostAdapter3 supplies
     * the surrounding braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsQuery.ContentItem) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("language")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
        writer.name("itemType")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.itemType)
        writer.name("humanizedItemType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.humanizedItemType)
        writer.name("htmlContent")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.htmlContent)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("content")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
        writer.name("caption")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
        writer.name("descriptionMd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
        writer.name("s3ImageWidth")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.s3ImageWidth)
        writer.name("s3ImageHeight")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.s3ImageHeight)
        writer.name("s3ImageMainColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.s3ImageMainColor)
    }
}
