/*
 * Builds the compiled Apollo selection tree for a userVote field. The field takes votableId,
 * votableType and voted from operation variables and selects an errors list plus the id of the
 * returned vote. The three lists are built in declaration order and each nests the one above it,
 * so reordering them would read a val before it is initialized.
 */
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
    val voteFields: List<CompiledSelection> = listOf(
        CompiledField
            .Builder("id", IdScalarType.type)
            .build(),
    )

    /**
     * errors is a nullable list of non-null strings, because notNull wraps the scalar before list
     * wraps the result.
     */
    val voteListFields: List<CompiledSelection> = listOf(
        CompiledField
            .Builder(
                "vote",
                VoteType.type,
            )
            .apply { selections(voteFields) }
            .build(),

        CompiledField
            .Builder(
                "errors",
                StringScalarType.type.notNull().list(),
            )
            .build(),
    )

    val userVoteFields: List<CompiledSelection> = listOf(
        CompiledField
            .Builder(
                "userVote",
                UserVotePayloadType.type,
            )
            .apply {
                // Each argument is bound to the variable of the same name, so its value comes from
                // the operation's variables.
                arguments(listOf(
                    CompiledArgument
                        .Builder("votableId", CompiledVariable("votableId"))
                        .build(),
                    CompiledArgument
                        .Builder("votableType", CompiledVariable("votableType"))
                        .build(),
                    CompiledArgument
                        .Builder("voted", CompiledVariable("voted"))
                        .build(),
                ))
                selections(voteListFields)
            }
            .build(),
    )
}
