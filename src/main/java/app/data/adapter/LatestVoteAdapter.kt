/*
 * Converts a LatestVote between JSON and TopicBasicData.LatestVote, using the same read loop and
 * fixed-order write as LatestPostAdapter. It handles only id and a user object, which
 * UserAvatarAdapter reads into a User2.
 */
package app.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LatestVoteAdapter : Adapter<TopicBasicData.LatestVote> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TopicBasicData.LatestVote {
        var id: String? = null
        var user: TopicBasicData.User2? = null

        loop@ while (true) {
            // Index 0 is "id" and 1 is "user"; a JSON null for user stays null through the
            // nullable wrapper, and any other index ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> user = UserAvatarAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return TopicBasicData.LatestVote(
            id = id,
            user = user
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TopicBasicData.LatestVote
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("user")
        UserAvatarAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    }

    /**
     * Positions in this list are the branch numbers used in fromJson.
     */
    val RESPONSE_NAMES = listOf("id", "user")
}
