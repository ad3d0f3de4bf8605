/*
 * Reads and writes a project's owner as User2: identity and avatar fields plus an isFollowing
 * flag. ProjectAdapter2 uses it for its "user" key. UserAdapter shares the first six keys but ends
 * with isTeacher and proPlus instead, so the two are not interchangeable.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import app.data.adapter2.ProjectContent.User2

object FollowableUserAdapter : Adapter<User2> {
    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id", "email", "permalink", "avatarUrl", "avatarImgproxyUrl", "fullNameOrPermalink", "isFollowing")

    /**
     * Each key found fills its local; when selectName reaches the end of the object it returns -1,
     * and the else branch builds the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User2 {
        var id: String? = null
        var email: String? = null
        var permalink: String? = null
        var avatarUrl: List<String>? = null
        var avatarImgproxyUrl: List<String>? = null
        var fullNameOrPermalink: String? = null
        var isFollowing: Boolean? = null


        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // avatarUrl is a nullable list of non-null strings: `"avatarUrl": null` gives
                // null, but a null entry inside the array fails, because StringAdapter has no
                // nullable() wrapper of its own.
                3 -> avatarUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                4 -> avatarImgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                5 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> isFollowing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return User2(id, email, permalink, avatarUrl, avatarImgproxyUrl, fullNameOrPermalink, isFollowing)
                }
            }
        }


    }

    /**
     * Writes every field in fieldNames order, nulls included; the enclosing braces come from the
     * obj() wrapper at the call site.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User2) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("email")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("permalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
        writer.name("avatarUrl")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.avatarUrl)
        writer.name("avatarImgproxyUrl")
        // Same list shape as avatarUrl, so null entries cannot be written either.
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.name("isFollowing")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFollowing)
    }

}
