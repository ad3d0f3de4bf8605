/*
 * Converts the user object nested in each image node between JSON and ImageUser. PostAdapter4
 * reaches it through obj(false).nullable(), so the object braces and a JSON null are handled
 * outside this code. fromJson collects up to four fields in whatever order they arrive and builds
 * the result once selectName matches no further listed name. toJson writes the same four names
 * back in a fixed order.
 */
package app.graphql.adapter3

import app.posts.GetPostImageQuery.ImageUser
import app.adapters.ListReading
import listwriting.ListWriting
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object AuthorAdapter : Adapter<ImageUser> {
    /**
     * Position in this list is the index selectName returns, so the numbered branches in fromJson
     * must stay aligned with it; reordering one without the other assigns values to the wrong
     * properties.
     */
    val RESPONSE_NAMES = listOf("permalink", "fullNameOrPermalink", "avatarImgproxyUrl", "id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ImageUser {
        // Every field starts null, so a name absent from the JSON leaves that property null in the
        // result.
        var permalink: String? = null
        var fullNameOrPermalink: String? = null
        var avatarImgproxyUrl: List<String?>? = null
        var id: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatarImgproxyUrl = ListReading.readNullableList(StringAdapter, reader, customScalarAdapters)
                3 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return ImageUser(
                    permalink = permalink,
                    fullNameOrPermalink = fullNameOrPermalink,
                    avatarImgproxyUrl = avatarImgproxyUrl as List<String>?,
                    id = id
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageUser
    ) {
        writer.name("permalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.name("avatarImgproxyUrl")
        ListWriting.nullableListOf(StringAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
