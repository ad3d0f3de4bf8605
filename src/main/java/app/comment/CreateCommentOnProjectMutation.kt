/*
 * Defines a GraphQL mutation that saves a new comment on a project from a CommentArgument input.
 * It reads back either the stored comment with its author and vote data, or an error code and
 * description. The input is serialized as the single comment variable. The response is decoded by
 * the adapter into Data → SaveCommentOnProject, which holds a nullable Comment (with its User) and
 * a nullable Error.
 */
package app.comment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.comments.adapters.SaveCommentOnProjectAdapter
import app.graphql.CommentArgument
import app.graphql.MutationType
import app.queries.SaveCommentMutation
import graphql.input.adapters.CommentInputAdapter

data class CreateCommentOnProjectMutation(val comment: CommentArgument) : Mutation<CreateCommentOnProjectMutation.Data> {
    override fun id() = "64f6305aa019be302664042450a6c9e1e49cb5cdc40c992b11f7cdf563637464"

    override fun name() = "createCommentOnProject"

    /**
     * The payload selects comment and error together, so the result class holds both as nullable
     * fields and neither is guaranteed to be present.
     */
    override fun document() =
            "mutation createCommentOnProject(\$comment: CommentArgument!) { saveCommentOnProject(comment: \$comment) { comment { id body bodyMd language user { id fullNameOrPermalink avatarUrl avatarImgproxyUrl isTeacher proPlus } votesCount votedByUser createdAt } error { code description } } }"

    override fun adapter(): Adapter<Data> = SaveCommentOnProjectAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("comment")
        // The input object is written under the key comment to match the $comment variable that
        // the document declares, and CommentInputAdapter lays out its fields.
        CommentInputAdapter.obj(false).toJson(writer, customScalarAdapters, comment)
    }

    override fun rootField() = CompiledField.Builder("data", MutationType.type)
            .selections(SaveCommentMutation.mutationFields)
            .build()

    data class Data(val saveCommentOnProject: SaveCommentOnProject?) : Mutation.Data

    data class SaveCommentOnProject(
            val comment: Comment?,
            val error: Error?
    )

    data class Comment(
            val id: String?,
            val body: String?,
            val bodyMd: String?,
            val language: String?,
            val user: User?,
            val votesCount: Int?,
            val votedByUser: Boolean?,
            val createdAt: Int?
    )

    /**
     * avatarUrl and avatarImgproxyUrl are lists of strings rather than single values, matching how
     * they are read back from the response.
     */
    data class User(
            val id: String?,
            val fullNameOrPermalink: String?,
            val avatarUrl: List<String>?,
            val avatarImgproxyUrl: List<String>?,
            val isTeacher: Boolean?,
            val proPlus: Boolean?
    )

    /**
     * The error code is an integer and the description is text, and either may be null.
     */
    data class Error(
            val code: Int?,
            val description: String?
    )

    companion object
}
