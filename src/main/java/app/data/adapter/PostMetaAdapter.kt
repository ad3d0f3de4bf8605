/*
 * Converts the LatestPost part of TopicFullData: an id, the posting user and a createdAt integer.
 * The user object is delegated to NamedLinkAdapter through obj(false).nullable(), which handles
 * the braces and any JSON null around it. This adapter's own braces come from the obj(false)
 * wrapper in PostAdapter. toJson mirrors fromJson field for field, so a value read and written
 * back keeps the same keys.
 */
package app.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter.TopicFullData.User1 as NamedLink
import app.data.adapter.TopicFullData.LatestPost as PostMeta

object PostMetaAdapter : Adapter<PostMeta> {
    @JvmField
    val FIELD_NAMES = listOf("id", "user", "createdAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMeta {
        var id: String? = null
        var user: NamedLink? = null
        var createdAt: Int? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> user = NamedLinkAdapter.obj(false).nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                2 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PostMeta(id, user, createdAt)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostMeta
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("user")
        // A null user is written as an explicit null under "user", because nullable() handles null
        // before NamedLinkAdapter is reached.
        NamedLinkAdapter.obj(false).nullable().toJson(
            writer,
            customScalarAdapters,
            value.user
        )
        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
}
