/*
 * Converts one latestVotes element, an id plus a user object, into
 * TopicLikeAndCommentDataQuery.LatestVote and back. TopicAdapter applies it to every element of
 * the latestVotes list. It hands the user object to AvatarAdapter, wrapped by obj and nullable.
 * fromJson stops at any selectName result other than 0 or 1, so absent names stay null. toJson
 * writes both names, using JSON null for a null id or user.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.posts.TopicLikeAndCommentDataQuery

object LatestVotesAdapter : Adapter<TopicLikeAndCommentDataQuery.LatestVote>  {
    val RESPONSE_NAMES = listOf("id","user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicLikeAndCommentDataQuery.LatestVote {
        var id: String? = null
        var user: TopicLikeAndCommentDataQuery.LatestVoteUser? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    // A JSON null user becomes null here through the nullable wrapper instead of
                    // reaching AvatarAdapter.
                    user = AvatarAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }

                else -> break@loop
            }
        }

        return TopicLikeAndCommentDataQuery.LatestVote(
            id = id,
            user = user
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicLikeAndCommentDataQuery.LatestVote) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("user")
        AvatarAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)

    }
}
