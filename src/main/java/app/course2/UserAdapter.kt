/*
 * Converts a User2 to and from JSON: a display name, a list of avatar URLs and an id. The two
 * strings use NullableStringAdapter. avatarImgproxyUrl is read through ListReaders.readList and
 * written through ListWriters.wrapFlow, both given StringAdapter for the elements. Fields are read
 * in any order by their FIELD_NAMES index, unmatched input ends the loop, and toJson writes all
 * three keys in FIELD_NAMES order.
 */
package app.course2

import app.course2.AdditionalInfoCourse.User2
import app.graphql.util.ListReaders
import app.graphql.util.ListWriters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter : Adapter<User2> {
    val FIELD_NAMES = listOf("fullNameOrPermalink", "avatarImgproxyUrl", "id")

    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters
    ): User2 {
        var _v0: String? = null
        var _v1: List<String>? = null
        var _v2: String? = null
        loop@while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _v0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Elements use StringAdapter rather than NullableStringAdapter, so list entries
                // are typed as non-null Strings.
                1 -> _v1 = ListReaders.readList(
                    StringAdapter, reader, customScalarAdapters
                ) as List<String>?
                2 -> _v2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return User2(fullNameOrPermalink = _v0, avatarImgproxyUrl = _v1, id = _v2)
    }

    override fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User2
    ) {
        writer.name("fullNameOrPermalink")
        val e1: NullableAdapter<String> = NullableStringAdapter
        e1.toJson(
            writer, customScalarAdapters, value.fullNameOrPermalink
        )
        writer.name("avatarImgproxyUrl")
        ListWriters.wrapFlow(
            StringAdapter
        ).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.name("id")
        e1.toJson(writer, customScalarAdapters, value.id)
    }

}
