/*
 * Handles the LatestVote entries of TopicFullData: an id string plus a nested user object decoded
 * by AvatarAdapter. The nested adapter is wrapped as obj(false).nullable(), so a JSON null user
 * becomes null, and a present one is read inside its own braces before control returns to this
 * loop. PostAdapter applies this adapter to each element of latestVotes.
 */
package app.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter.TopicFullData.User2 as AvatarRef
import app.data.adapter.TopicFullData.LatestVote as IdUserRef

object IdUserAdapter : Adapter<IdUserRef> {
    @JvmField
    val FIELD_NAMES = listOf("id", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdUserRef {
        var id: String? = null
        var user: AvatarRef? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> user = AvatarAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return IdUserRef(id, user)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdUserRef
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("user")
        // Both names are always written, so a missing user is emitted as an explicit null rather
        // than being omitted.
        AvatarAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    }
}
