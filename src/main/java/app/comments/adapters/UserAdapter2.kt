/*
 * Converts the user object nested in a comment of GetProjectCommentsQuery, including two arrays of
 * strings. fromJson reads names in any order into locals, ignores unknown names, and builds User2
 * once selectName returns -1. The arrays are read as lists of Any and turned into strings when
 * User2 is built. toJson writes all eight names in list order, and CommentAdapter2 wraps this
 * adapter with obj(false) for the braces.
 */
package app.comments.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import app.comment.GetProjectCommentsQuery
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object UserAdapter2: Adapter<GetProjectCommentsQuery.User2> {
    /**
     * The index of each name is its branch number in fromJson, so this list and the when branches
     * must change together.
     */
    val RESPONSE_NAMES =
            listOf("id", "email", "permalink", "avatarUrl", "avatarImgproxyUrl", "fullNameOrPermalink", "proPlus", "isTeacher")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProjectCommentsQuery.User2 {
        var id: String? = null
        var email: String? = null
        var permalink: String? = null
        var avatarUrl: List<Any>? = null
        var avatarImgproxyUrl: List<Any>? = null
        var fullNameOrPermalink: String? = null
        var proPlus: Boolean? = null
        var isTeacher: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // StringAdapter is the non-null string adapter, so each array element must be a
                // JSON string; only the array as a whole may be null.
                3 -> avatarUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters) as List<Any>?
                4 -> avatarImgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters) as List<Any>?
                5 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> proPlus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> isTeacher = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An avatarUrl of ["a", "b"] comes out as ["a", "b"], and a null or missing array stays
        // null through ?.map.
        return GetProjectCommentsQuery.User2(
                id = id,
                email = email,
                permalink = permalink,
                avatarUrl = avatarUrl?.map { it.toString() },
                avatarImgproxyUrl = avatarImgproxyUrl?.map { it.toString() },
                fullNameOrPermalink = fullNameOrPermalink,
                proPlus = proPlus,
                isTeacher = isTeacher
        )
    }

    /**
     * Null values, including the two arrays, are written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProjectCommentsQuery.User2) {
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
        writer.name("proPlus")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.proPlus)
        writer.name("isTeacher")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTeacher)
    }
}
