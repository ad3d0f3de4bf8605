/*
 * Converts the User shape of TopicFullData: identity strings, two boolean flags and a list of
 * avatar URLs. fromJson reads the six keys in any order into local variables and builds UserInfo
 * once the loop ends. toJson writes all six back in FIELD_NAMES order, with null for any missing
 * value. The braces around the object come from the obj(false) wrapper that PostAdapter puts
 * around it. The first three fields and the avatar list use the same adapters as NamedLinkAdapter
 * and AvatarAdapter.
 */
package app.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter.TopicFullData.User as UserInfo
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object UserAdapter : Adapter<UserInfo> {
    /**
     * Each entry's position is the selectName index matched in fromJson, from 0 for "id" to 5 for
     * "avatarImgproxyUrl".
     */
    @JvmField
    val FIELD_NAMES = listOf(
        "id",
        "fullNameOrPermalink",
        "permalink",
        "isTeacher",
        "proPlus",
        "avatarImgproxyUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfo {
        var id: String? = null
        var fullNameOrPermalink: String? = null
        var permalink: String? = null
        var isTeacher: Boolean? = null
        var proPlus: Boolean? = null
        var avatarImgproxyUrl: List<String>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // isTeacher and proPlus stay null, not false, when their keys are absent or hold
                // JSON null.
                3 -> isTeacher = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> proPlus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // A null list is allowed, but each element is read with StringAdapter as a
                // non-null String.
                5 -> avatarImgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters) as List<String>?
                else -> break
            }
        }

        return UserInfo(id, fullNameOrPermalink, permalink, isTeacher, proPlus, avatarImgproxyUrl)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserInfo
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
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    }
}
