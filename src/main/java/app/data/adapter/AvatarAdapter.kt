/*
 * Converts the avatar reference of TopicFullData between JSON and a value that holds a nullable id
 * and a nullable list of avatar URL strings. fromJson accepts the two keys in any order. toJson
 * writes them in FIELD_NAMES order and opens no braces of its own, so callers wrap it with
 * obj(false), as IdUserAdapter does.
 */
package app.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter.TopicFullData.User2 as AvatarRef
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

/**
 * The avatar URL is a list of strings, read and written through list().nullable(), both
 * built on StringAdapter.
 */
object AvatarAdapter : Adapter<AvatarRef> {
    /**
     * A name's position in this list is the index selectName returns, so the list must stay in
     * step with the when branches in fromJson.
     */
    @JvmField
    val FIELD_NAMES = listOf("id", "avatarImgproxyUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvatarRef {
        var id: String? = null
        var avatarImgproxyUrl: List<String>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each element is read as a non-null String. Only the list as a whole may be JSON
                // null.
                1 -> avatarImgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters) as List<String>?
                else -> break
            }
        }

        return AvatarRef(id, avatarImgproxyUrl)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AvatarRef
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("avatarImgproxyUrl")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    }
}
