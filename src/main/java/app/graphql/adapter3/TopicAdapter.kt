package app.graphql.adapter3

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.lists.ObjectListAdapter
import app.graphql.parsing.ObjectListReader
import app.posts.TopicLikeAndCommentDataQuery

/**
 * Topic2 of TopicLikeAndCommentDataQuery carries the counts, the latest post and the latest votes.
 */
object TopicAdapter : a_2<TopicLikeAndCommentDataQuery.Topic2>  {
    /**
     * Positions 0 to 5 are the when branches below. Reordering names without renumbering the
     * branches puts values into the wrong fields.
     */
    val RESPONSE_NAMES = listOf("id", "votedByUser","accumulatedVotesCount","publishedPostsCount","latestPost","latestVotes")

    override fun a(reader: d_2, customScalarAdapters: y_2): TopicLikeAndCommentDataQuery.Topic2 {
        var id: String? = null
        var votedByUser: Boolean? = null
        var accumulatedVotesCount: Int? = null
        var publishedPostsCount: Int? = null
        var latestPost: TopicLikeAndCommentDataQuery.LatestPost2? = null
        var latestVotes: List<TopicLikeAndCommentDataQuery.LatestVote>? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    id = c_2.e.a(reader, customScalarAdapters)
                }
                1 -> {
                    votedByUser = c_2.h.a(reader, customScalarAdapters)
                }
                2 -> {
                    accumulatedVotesCount = c_2.g.a(reader, customScalarAdapters)
                }
                3 -> {
                    publishedPostsCount = c_2.g.a(reader, customScalarAdapters)
                }
                4 -> {
                    latestPost = c_2.a(c_2.b(LatestPostAdapter, false)).a(reader, customScalarAdapters)
                }

                5 -> {
                    // Unlike latestPost, the list elements are not passed through c_2.a. The cast
                    // to List<LatestVote>? depends on ObjectListReader returning
                    // LatestVotesAdapter results.
                    latestVotes = ObjectListReader.read(
                        c_2.b(LatestVotesAdapter, false),
                        reader,
                        customScalarAdapters
                    ) as List<TopicLikeAndCommentDataQuery.LatestVote>?
                }
                else -> break@loop
            }
        }

        // Every field may be null here, and a missing count is null, not zero.
        return TopicLikeAndCommentDataQuery.Topic2(
            id = id,
            votedByUser = votedByUser,
            accumulatedVotesCount = accumulatedVotesCount,
            publishedPostsCount = publishedPostsCount,
            latestPost = latestPost,
            latestVotes = latestVotes
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: TopicLikeAndCommentDataQuery.Topic2) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("votedByUser")
        c_2.h.b(writer, customScalarAdapters, value.votedByUser)
        writer.V0("accumulatedVotesCount")
        c_2.g.b(writer, customScalarAdapters, value.accumulatedVotesCount)
        writer.V0("publishedPostsCount")
        c_2.g.b(writer, customScalarAdapters, value.publishedPostsCount)
        writer.V0("latestPost")
        c_2.a(c_2.b(LatestPostAdapter, false)).b(writer, customScalarAdapters, value.latestPost)
        writer.V0("latestVotes")
        // ObjectListAdapter writes with the same LatestVotesAdapter that ObjectListReader uses on
        // read.
        ObjectListAdapter.of(c_2.b(LatestVotesAdapter, false)).b(writer, customScalarAdapters, value.latestVotes)
    }
}
