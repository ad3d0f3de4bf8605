/*
 * Reads and writes a comment's author as TeacherUser: identity fields, avatar lists, and the
 * isTeacher and proPlus flags. CommentAdapter wraps it in obj(false).nullable() for each comment's
 * "user" key. Its first six keys match FollowableUserAdapter, so the two differ only in their
 * final flags and their target type.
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
import app.data.adapter2.ProjectContent.TeacherUser

object UserAdapter : Adapter<TeacherUser> {
    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id", "email", "permalink", "avatarUrl", "avatarImgproxyUrl", "fullNameOrPermalink", "isTeacher", "proPlus")

    /**
     * Each recognised key fills its local and unknown keys are skipped; the else branch builds the
     * result once selectName returns -1 at the end of the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeacherUser {
        var id: String? = null
        var email: String? = null
        var permalink: String? = null
        var avatarUrl: List<String>? = null
        var avatarImgproxyUrl: List<String>? = null
        var fullNameOrPermalink: String? = null
        var isTeacher: Boolean? = null
        var proPlus: Boolean? = null


        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Same rule as the other avatar lists here: the list may be null, but a null
                // string inside it fails.
                3 -> avatarUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                4 -> avatarImgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                5 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> isTeacher = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> proPlus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // The eight arguments are positional and follow the constructor order;
                    // isTeacher and proPlus are both Boolean?, so swapping them would still
                    // compile.
                    return TeacherUser(id, email, permalink, avatarUrl, avatarImgproxyUrl, fullNameOrPermalink, isTeacher, proPlus)
                }
            }
        }


    }

    /**
     * Writes all eight keys in fieldNames order and writes null values as JSON null, so the output
     * always has the same key set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeacherUser) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("email")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("permalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
        writer.name("avatarUrl")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.avatarUrl)
        writer.name("avatarImgproxyUrl")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.name("isTeacher")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTeacher)

        // proPlus is written last, matching its position in fieldNames.
        writer.name("proPlus")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.proPlus)
    }

}
