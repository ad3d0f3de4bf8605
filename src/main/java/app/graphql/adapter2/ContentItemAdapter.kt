/*
 * Converts one content item of the user-task query between JSON and GetUserTaskQuery.ContentItem,
 * field by field. fromJson walks the object's keys, matches each against RESPONSE_NAMES, reads the
 * value with a nullable scalar adapter, and then builds the item from whatever it collected.
 * toJson writes the same seven keys back in the order of that list. Neither method opens or closes
 * the JSON object, so the reader or writer must already be inside it, as the obj() wrapper
 * arranges.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses4.GetUserTaskQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import kotlin.collections.listOf

object ContentItemAdapter : Adapter<GetUserTaskQuery.ContentItem> {
    /**
     * Each name's index here is the branch number in fromJson's when. Adding, removing or
     * reordering a name means renumbering those branches to match.
     */
    val RESPONSE_NAMES = listOf("id", "itemType", "humanizedItemType", "htmlContent", "url", "content", "caption")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetUserTaskQuery.ContentItem {
        // Every field starts null, so a key missing from the JSON leaves its property null. For
        // example, {"id":"a1"} yields an item with only id set.
        var id: String? = null
        var itemType: Int? = null
        var humanizedItemType: String? = null
        var htmlContent: String? = null
        var url: String? = null
        var content: String? = null
        var caption: String? = null

        // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
        // one. Any result outside 0..6 ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> itemType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> humanizedItemType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> htmlContent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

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
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserTaskQuery.ContentItem,
    ) {
        // All seven keys are written even when the value is null, so a round trip turns an absent
        // key into an explicit null.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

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
    }
}
