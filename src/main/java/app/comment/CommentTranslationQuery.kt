/*
 * Defines a GraphQL query that fetches comments for a list of integer ids and returns each one's
 * id, language, plain body and markdown body. The ids are written as the only variable, and the
 * response is decoded by the adapter into nested nullable classes, Data → Comment → Edge → Node.
 */
package app.comment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.comments.adapters.CommentAdapter
import app.graphql.QueryType
import app.queries.CommentFragments

data class CommentTranslationQuery(val commentsId: List<Int>) : Query<CommentTranslationQuery.Data> {
    override fun id() = "674561ab82b76b7c01c6d888e93379c51404ceb0035da8ea0480186a60d1e0c5"

    override fun name() = "CommentTranslation"

    /**
     * The response key is the alias comment, not comments, and Data.comment mirrors that alias.
     */
    override fun document() =
            "query CommentTranslation(\$commentsId: [Int!]!) { comment: comments(id: \$commentsId) { edges { node { id language body bodyMd } } } }"

    override fun adapter(): Adapter<Data> = CommentAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("commentsId")
        // The ids are written as a JSON array under the name set just before. For example,
        // listOf(3, 7) gives "commentsId": [3, 7], and an empty list gives [].
        ListAdapter(IntAdapter).toJson(writer, customScalarAdapters, commentsId)
    }

    override fun rootField() = CompiledField.Builder("data", QueryType.type)
            .selections(CommentFragments.commentsFields)
            .build()

    /**
     * Every level is nullable, so a reader must null-check comment, edges, each edge and each node
     * before using a body.
     */
    data class Data(val comment: Comment?) : Query.Data

    data class Comment(val edges: List<Edge?>?)

    data class Edge(val node: Node?)

    data class Node(
            val id: String?,
            val language: String?,
            val body: String?,
            val bodyMd: String?
    )

    companion object
}
