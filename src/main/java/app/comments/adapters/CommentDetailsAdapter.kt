/*
 * Converts the comment object returned by the create-comment mutation between JSON and
 * CreateCommentOnProjectMutation.Comment. fromJson matches each incoming key against
 * RESPONSE_NAMES, stores the value in a local that starts as null, and builds the comment once the
 * loop ends. It hands the nested "user" object to UserAdapter. toJson writes all eight keys in
 * list order, nulls included, so the output always has the same shape. Both methods assume obj()
 * has already opened the enclosing object.
 */
package app.comments.adapters

import app.comment.CreateCommentOnProjectMutation.Comment as CreateCommentOnProjectComment
import app.comment.CreateCommentOnProjectMutation.User as CreateCommentOnProjectUser
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CommentDetailsAdapter : Adapter<CreateCommentOnProjectComment> {
    /**
     * A name's position is the branch index in fromJson: "language" sits at 3 and is handled by
     * branch 3, so inserting or reordering names means renumbering the when branches to match.
     */
    val RESPONSE_NAMES = listOf("id", "body", "bodyMd", "language", "user", "votesCount", "votedByUser", "createdAt")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentOnProjectComment {
        // Every field starts as null, so a key absent from the response yields a comment with that
        // property null rather than a failure.
        var id: String? = null
        var body: String? = null
        var bodyMd: String? = null
        var language: String? = null
        var user: CreateCommentOnProjectUser? = null
        var votesCount: Int? = null
        var votedByUser: Boolean? = null
        var createdAt: Int? = null
        
        // selectName returns the position of the matched name, and any other value takes the else
        // branch and ends the loop. If a key appears twice, the later value overwrites the earlier
        // one.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> bodyMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes the nested user object around UserAdapter, and nullable()
                // turns a JSON null there into a null user.
                4 -> user = UserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> votesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> votedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // createdAt goes through the same integer adapter as votesCount, so the model
                // holds it as Int? rather than as a string.
                7 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CreateCommentOnProjectComment(
            id = id,
            body = body,
            bodyMd = bodyMd,
            language = language,
            user = user,
            votesCount = votesCount,
            votedByUser = votedByUser,
            createdAt = createdAt
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentOnProjectComment) {
        // Keys are written in the same order as RESPONSE_NAMES, and a null property is still
        // written as an explicit JSON null rather than left out.
        writer.name("id")
        NullableStringAdapter.toJson(
            value = value.id,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("body")
        NullableStringAdapter.toJson(
            value = value.body,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("bodyMd")
        NullableStringAdapter.toJson(
            value = value.bodyMd,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("language")
        NullableStringAdapter.toJson(
            value = value.language,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("user")
        UserAdapter.obj().nullable().toJson(
            value = value.user,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("votesCount")
        NullableIntAdapter.toJson(
            value = value.votesCount,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("votedByUser")
        NullableBooleanAdapter.toJson(
            value = value.votedByUser,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("createdAt")
        NullableIntAdapter.toJson(
            value = value.createdAt,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
    }
}
