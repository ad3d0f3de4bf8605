/*
 * Reads and writes User1, a user shape carrying only its avatar URL list, as the body of a JSON
 * object whose braces a surrounding object adapter must supply. fromJson loops on selectName until
 * no listed name matches and then returns, so a missing field yields a null list.
 */
package app.graphql.adapter3

import app.posts.CommentsQuery.User1
import app.adapters.ListReading
import listwriting.ListWriting
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object AvatarImgproxyAdapter : Adapter<User1> {
    val RESPONSE_NAMES = listOf("avatarImgproxyUrl")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): User1 {
        var avatarImgproxyUrl: List<String?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The cast in the result below narrows only the static element type; with erased
                // generics no element of this list is inspected for null.
                0 -> avatarImgproxyUrl =
                    ListReading.readNullableList(StringAdapter, reader, customScalarAdapters)
                else -> return User1(
                    avatarImgproxyUrl = avatarImgproxyUrl as List<String>?,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: User1
    ) {
        writer.name("avatarImgproxyUrl")
        ListWriting.nullableListOf(StringAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    }
}
