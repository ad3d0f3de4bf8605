/*
 * Converts a CommentsQuery user, imported here as User2, between JSON and Kotlin: three optional
 * strings, an optional list of avatar URLs and two optional flags. fromJson collects whichever of
 * the six names it finds, in any order, and builds the result when selectName matches no more of
 * them. toJson writes all six back in RESPONSE_NAMES order and emits JSON null for absent values.
 * Like the other adapters here, it handles only the inside of the object.
 */
package app.graphql.adapter3

import app.posts.CommentsQuery.User as User2
import app.adapters.ListReading
import listwriting.ListWriting
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UserAdapter3 : Adapter<User2> {
    /**
     * The index of each name is the branch number in fromJson, so the list and the branches must
     * change together.
     */
    val RESPONSE_NAMES = listOf("id", "fullNameOrPermalink", "permalink", "avatarImgproxyUrl", "proPlus", "isTeacher")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): User2 {
        var id: String? = null
        var fullNameOrPermalink: String? = null
        var permalink: String? = null
        var avatarImgproxyUrl: List<String?>? = null
        // Unlike the page-info adapters, these flags use NullableBooleanAdapter and have no !!
        // check, so a missing or null proPlus or isTeacher is accepted.
        var proPlus: Boolean? = null
        var isTeacher: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // This list is passed to the constructor without the cast used by the other user
                // adapters.
                3 -> avatarImgproxyUrl = ListReading.readNullableList(StringAdapter, reader, customScalarAdapters)
                4 -> proPlus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> isTeacher = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> return User2(
                    id = id,
                    fullNameOrPermalink = fullNameOrPermalink,
                    permalink = permalink,
                    avatarImgproxyUrl = avatarImgproxyUrl,
                    proPlus = proPlus,
                    isTeacher = isTeacher
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: User2
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.name("permalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
        writer.name("avatarImgproxyUrl")
        ListWriting.nullableListOf(StringAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.name("proPlus")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.proPlus)
        writer.name("isTeacher")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTeacher)
    }
}
