/*
 * Converts the topic object of TopicLikeAndCommentDataQuery (vote and post counts, the latest post
 * and the latest votes) into Topic2 and back. fromJson walks the object with selectName, assigns
 * each recognized value by its index in RESPONSE_NAMES and leaves the loop on any other result.
 * Absent fields therefore stay null and repeated ones keep the last value. Nested objects go to
 * LatestPostAdapter and, for each list element, to LatestVotesAdapter. toJson writes the same six
 * names in list order, emitting JSON null for null values.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.util.ListWriters as ObjectListAdapter
import app.adapters.ListReading as ObjectListReader
import app.posts.TopicLikeAndCommentDataQuery

object TopicAdapter : Adapter<TopicLikeAndCommentDataQuery.Topic2>  {
    /**
     * Index i in this list is branch i in fromJson: 0 id, 1 votedByUser, 2 accumulatedVotesCount,
     * 3 publishedPostsCount, 4 latestPost, 5 latestVotes; reordering one without the other
     * misroutes values.
     */
    val RESPONSE_NAMES = listOf("id", "votedByUser","accumulatedVotesCount","publishedPostsCount","latestPost","latestVotes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicLikeAndCommentDataQuery.Topic2 {
        var id: String? = null
        var votedByUser: Boolean? = null
        var accumulatedVotesCount: Int? = null
        var publishedPostsCount: Int? = null
        var latestPost: TopicLikeAndCommentDataQuery.LatestPost2? = null
        var latestVotes: List<TopicLikeAndCommentDataQuery.LatestVote>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    votedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    accumulatedVotesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                }
                3 -> {
                    publishedPostsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                }
                4 -> {
                    // A JSON null latestPost gives null through the nullable wrapper instead of
                    // reaching LatestPostAdapter.
                    latestPost = LatestPostAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }

                5 -> {
                    // Unlike latestPost, the list elements are not passed through nullable(). The cast
                    // to List<LatestVote>? depends on ObjectListReader returning
                    // LatestVotesAdapter results.
                    latestVotes = ObjectListReader.read(
                        LatestVotesAdapter.obj(false),
                        reader,
                        customScalarAdapters
                    ) as List<TopicLikeAndCommentDataQuery.LatestVote>?
                }
                else -> break@loop
            }
        }

        return TopicLikeAndCommentDataQuery.Topic2(
            id = id,
            votedByUser = votedByUser,
            accumulatedVotesCount = accumulatedVotesCount,
            publishedPostsCount = publishedPostsCount,
            latestPost = latestPost,
            latestVotes = latestVotes
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicLikeAndCommentDataQuery.Topic2) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("votedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.votedByUser)
        writer.name("accumulatedVotesCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.accumulatedVotesCount)
        writer.name("publishedPostsCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.publishedPostsCount)
        writer.name("latestPost")
        LatestPostAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.latestPost)
        writer.name("latestVotes")
        // ObjectListAdapter is the alias here for app.graphql.util.ListWriters, the same class
        // that AvatarAdapter imports as ScalarListAdapter and NodesAdapter as ListWriter. Its
        // element adapter, LatestVotesAdapter.obj(false), matches the one given to
        // ObjectListReader when reading.
        ObjectListAdapter.of(LatestVotesAdapter.obj(false)).toJson(writer, customScalarAdapters, value.latestVotes)
    }
}
