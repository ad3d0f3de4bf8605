/*
 * Converts a topic's user object between JSON and TopicBasicData.User: id, fullNameOrPermalink,
 * permalink, two boolean flags and an avatar URL list. fromJson gathers fields in any order by
 * their RESPONSE_NAMES index and builds the result once selectName returns anything outside 0–5.
 * toJson writes all six names in list order, nulls included. Each scalar field uses the same
 * adapter in both directions. The avatar list is read through ListAdapters.readList and written
 * through SharedHelpers.wrapFlow, both around StringAdapter.
 */
package app.data.adapter

import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course.item.SharedHelpers

object UserDetailsAdapter : Adapter<TopicBasicData.User> {
    /**
     * Positions here are the when branch numbers in fromJson, for example 0 for id, 3 for
     * isTeacher and 5 for avatarImgproxyUrl. Inserting a name shifts every later branch.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "fullNameOrPermalink",
        "permalink",
        "isTeacher",
        "proPlus",
        "avatarImgproxyUrl"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TopicBasicData.User {
        // All six locals start null, so any field the JSON omits is null in the result, and a
        // duplicated name keeps its last value.
        var id: String? = null
        var fullNameOrPermalink: String? = null
        var permalink: String? = null
        var isTeacher: Boolean? = null
        var proPlus: Boolean? = null
        var avatarImgproxyUrl: List<String?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The two flags use NullableBooleanAdapter, so a JSON null is accepted and stored
                // as null.
                3 -> isTeacher = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> proPlus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> avatarImgproxyUrl =
                    ListAdapters.readList(StringAdapter, reader, customScalarAdapters)
                else -> return TopicBasicData.User(
                    id,
                    fullNameOrPermalink,
                    permalink,
                    isTeacher,
                    proPlus,
                    avatarImgproxyUrl
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TopicBasicData.User
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.name("permalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
        writer.name("isTeacher")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTeacher)
        writer.name("proPlus")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.proPlus)
        writer.name("avatarImgproxyUrl")
        SharedHelpers.wrapFlow(StringAdapter)
            .toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    }
}
