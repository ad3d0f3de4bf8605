/*
 * Reads and writes the User attached to a review in GetCourseDetailQuery: fullNameOrPermalink, two
 * avatar lists and an id. ReviewAdapter calls it through obj().nullable(), so this code handles
 * only the fields inside the user object. fromJson keeps the last value seen for each key and
 * leaves absent keys null. toJson writes all four keys in RESPONSE_KEYS order, nulls included.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course3.GetCourseDetailQuery

object UserAdapter : Adapter<GetCourseDetailQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseDetailQuery.User {
        var fullNameOrPermalink: String? = null
        var avatarUrl: List<String>? = null
        var avatarImgproxyUrl: List<String>? = null
        var id: String? = null

        loop@ while (true) {
            // Branch numbers are positions in RESPONSE_KEYS, where id sits at 3 rather than first
            // as in TeacherAdapter; copying branches between these adapters needs the indexes
            // rechecked.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Only the list may be null, because its elements use the non-null StringAdapter.
                1 -> avatarUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                2 -> avatarImgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                3 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetCourseDetailQuery.User(
            fullNameOrPermalink = fullNameOrPermalink,
            avatarUrl = avatarUrl,
            avatarImgproxyUrl = avatarImgproxyUrl,
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseDetailQuery.User) {
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.name("avatarUrl")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.avatarUrl)
        writer.name("avatarImgproxyUrl")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_KEYS = listOf("fullNameOrPermalink", "avatarUrl", "avatarImgproxyUrl", "id")

}
