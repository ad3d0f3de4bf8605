/*
 * Converts one latest vote on a comment (CommentsQuery.LatestVote) between JSON and its model: an
 * optional id string and an optional user object handled by AvatarImgproxyAdapter. PostAdapter3
 * calls it for each element of a post's latestVotes list.
 */
package app.graphql.adapter3

import app.posts.CommentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object VoterAdapter : Adapter<CommentsQuery.LatestVote> {
    val RESPONSE_NAMES = listOf("id", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery.LatestVote {
        var id: String? = null
        var user: CommentsQuery.User1? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null user is returned as null by nullable() without reaching
                // AvatarImgproxyAdapter, and a missing user key leaves user null too.
                1 -> user = AvatarImgproxyAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CommentsQuery.LatestVote(
            id = id,
            user = user
        )
    }

    /**
     * Writes id before user, matching the RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsQuery.LatestVote) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("user")
        AvatarImgproxyAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    }
}
