/*
 * Converts one comment node (CommentsQuery.Node) between JSON and its model, combining scalar
 * fields with three nested adapters: UserAdapter3 for the author, VoterAdapter for each latest
 * vote and ContentItemAdapter2 for each content item. CommentEdgeAdapter calls it once per edge.
 * fromJson gathers each field into a local as its name arrives, in any order, then builds the
 * node. toJson emits the seven fields in RESPONSE_NAMES order, nesting each sub-object and list
 * through the same wrapper chain used for reading.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.list
import app.posts.CommentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PostAdapter3 : Adapter<CommentsQuery.Node> {
    /**
     * The when branches in fromJson are keyed by positions in this list, so "votedByUser" at index
     * 5 is handled by branch 5; reordering entries requires matching changes there.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "user",
        "latestVotes",
        "createdAt",
        "votesCount",
        "votedByUser",
        "contentItems"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery.Node {
        var id: String? = null
        var user: CommentsQuery.User? = null
        var latestVotes: List<CommentsQuery.LatestVote?>? = null
        var createdAt: Int? = null
        var votesCount: Int? = null
        var votedByUser: Boolean? = null
        var contentItems: List<CommentsQuery.ContentItem?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null user is returned as null by nullable() without calling UserAdapter3.
                1 -> user = UserAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // latestVotes and contentItems are read through nullable().list().nullable() and cast. Their elements
                // may be null, and b writes them back through the same wrapper.
                2 -> latestVotes = VoterAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<CommentsQuery.LatestVote?>?
                3 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> votesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // votedByUser uses NullableBooleanAdapter while the counts and createdAt use NullableIntAdapter. b keeps
                // the same pairing per field.
                5 -> votedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> contentItems = ContentItemAdapter2.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<CommentsQuery.ContentItem?>?
                else -> break
            }
        }

        // The list casts only change the static element type and remove nothing, so a contentItems
        // array of [ {...}, null ] reaches the node with both entries.
        return CommentsQuery.Node(
            id = id,
            user = user,
            latestVotes = latestVotes as List<CommentsQuery.LatestVote>?,
            createdAt = createdAt,
            votesCount = votesCount,
            votedByUser = votedByUser,
            contentItems = contentItems as List<CommentsQuery.ContentItem>?
        )
    }

    /**
     * toJson writes keys only; the obj() wrapper in CommentEdgeAdapter opens and closes the node
     * object around them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsQuery.Node) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("user")
        UserAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
        writer.name("latestVotes")
        VoterAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.latestVotes)
        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("votesCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.votesCount)
        writer.name("votedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.votedByUser)
        writer.name("contentItems")
        ContentItemAdapter2.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.contentItems)
    }
}
