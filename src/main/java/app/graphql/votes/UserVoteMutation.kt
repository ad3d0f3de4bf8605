/*
 * Defines the UserVote mutation for Apollo: its operation name, a constant operation id, the query
 * text, how variables are written, and how the response is parsed. The three constructor values
 * become the document's required variables, and UserVoteAdapter reads the response into Data,
 * UserVote and Vote. Every response field is nullable, so a missing vote, errors list or id
 * arrives as null.
 */
package app.graphql.votes

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.MutationType
import app.schema.VoteSchema
import app.vote.adapter.UserVoteAdapter

data class UserVoteMutation(
    val votableId: Int,
    val votableType: String,
    val voted: Boolean,
) : Mutation<UserVoteMutation.Data> {

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun id(): String {
        // A fixed identifier that stays the same whatever variable values the instance holds.
        return "9ec9bd8e192c4a9e1a5092df02ea7e8c70fad18c0389e576201c848aca53f22b"
    }

    override fun document(): String {
        return DOCUMENT
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        with(writer) {
            // Each name() must come just before its value, and these names must match the
            // $-variables declared in DOCUMENT.
            name("votableId")
            IntAdapter.toJson(writer, customScalarAdapters, votableId)
            name("votableType")
            StringAdapter.toJson(writer, customScalarAdapters, votableType)
            name("voted")
            BooleanAdapter.toJson(writer, customScalarAdapters, voted)
        }
    }

    override fun adapter(): ObjectAdapter<Data> {
        return UserVoteAdapter.obj(false)
    }

    /**
     * The root field is typed as the Mutation type, and its selections come from
     * VoteSchema.userVoteFields.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        MutationType.type
    )
        .selections(VoteSchema.userVoteFields)
        .build()

    companion object {
        const val OPERATION_NAME = "UserVote"
        // The backslashes stop Kotlin from reading $votableId and the others as string templates,
        // so they reach the server as GraphQL variables.
        const val DOCUMENT = "mutation UserVote(\$votableId: Int!, \$votableType: String!, \$voted: Boolean!) { userVote(votableId: \$votableId, votableType: \$votableType, voted: \$voted) { vote { id } errors } }"
    }


    data class Data(
        val userVote: UserVote?
    ) : Mutation.Data

    data class UserVote(
        val vote: Vote?,
        val errors: List<String>?
    )

    data class Vote(
        val id: String?
    )
}
