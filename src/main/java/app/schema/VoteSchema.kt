package app.schema

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.graphql.IdScalarType
import app.graphql.StringScalarType
import app.graphql.UserVotePayloadType
import app.graphql.VoteType

object VoteSchema {
    /**
     * A vote selection asks only for its id.
     */
    val voteFields: List<CompiledSelection> = listOf(
        CompiledField
            .a_2("id", IdScalarType.type)
            .a(),
    )

    /**
     * The vote field nests voteFields, and the errors field takes a type built from the string
     * scalar.
     */
    val voteListFields: List<CompiledSelection> = listOf(
        CompiledField
            .a_2(
                "vote",
                VoteType.type,
            )
            .apply { f = voteFields }
            .a(),

        CompiledField
            .a_2(
                "errors",
                StringScalarType.type.notNull().list(),
            )
            .a(),
    )

    /**
     * The userVote field takes three arguments and selects from its payload through
     * voteListFields.
     */
    val userVoteFields: List<CompiledSelection> = listOf(
        CompiledField
            .a_2(
                "userVote",
                UserVotePayloadType.type,
            )
            .apply {
                e = listOf(
                    CompiledArgument
                        .a_2("votableId", CompiledVariable("votableId"))
                        .a(),
                    CompiledArgument
                        .a_2("votableType", CompiledVariable("votableType"))
                        .a(),
                    CompiledArgument
                        .a_2("voted", CompiledVariable("voted"))
                        .a(),
                )
                // Reusing voteListFields means any change there also changes this field's result
                // shape.
                f = voteListFields
            }
            .a(),
    )
}
