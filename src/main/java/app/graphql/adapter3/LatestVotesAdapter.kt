package app.graphql.adapter3

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.posts.TopicLikeAndCommentDataQuery

/**
 * This is one entry of latestVotes: an id plus a LatestVoteUser parsed by AvatarAdapter.
 */
object LatestVotesAdapter : a_2<TopicLikeAndCommentDataQuery.LatestVote>  {
    val RESPONSE_NAMES = listOf("id","user")

    override fun a(reader: d_2, customScalarAdapters: y_2): TopicLikeAndCommentDataQuery.LatestVote {
        var id: String? = null
        var user: TopicLikeAndCommentDataQuery.LatestVoteUser? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    id = c_2.e.a(reader, customScalarAdapters)
                }
                1 -> {
                    user = c_2.a(c_2.b(AvatarAdapter, false)).a(reader, customScalarAdapters)
                }

                else -> break@loop
            }
        }

        // No field is required here, so missing fields stay null and a repeated field keeps its
        // last value.
        return TopicLikeAndCommentDataQuery.LatestVote(
            id = id,
            user = user
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: TopicLikeAndCommentDataQuery.LatestVote) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("user")
        c_2.a(c_2.b(AvatarAdapter, false)).b(writer, customScalarAdapters, value.user)

    }
}
