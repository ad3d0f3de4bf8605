package app.schema

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2
import app.graphql.IdScalarType
import app.graphql.StringScalarType
import app.graphql.UserVotePayloadType
import app.graphql.VoteType

object VoteSchema {
    /**
     * A vote selection asks only for its id.
     */
    val voteFields: List<v_2> = listOf(
        p_2
            .a_2("id", IdScalarType.type)
            .a(),
    )

    /**
     * The vote field nests voteFields, and the errors field takes a type built from the string
     * scalar.
     */
    val voteListFields: List<v_2> = listOf(
        p_2
            .a_2(
                "vote",
                VoteType.type,
            )
            .apply { f = voteFields }
            .a(),

        p_2
            .a_2(
                "errors",
                r_2.a(
                    r_2.b(
                        StringScalarType.type,
                    ),
                ),
            )
            .a(),
    )

    /**
     * The userVote field takes three arguments and selects from its payload through
     * voteListFields.
     */
    val userVoteFields: List<v_2> = listOf(
        p_2
            .a_2(
                "userVote",
                UserVotePayloadType.type,
            )
            .apply {
                e = listOf(
                    n_2
                        .a_2("votableId", x_2("votableId"))
                        .a(),
                    n_2
                        .a_2("votableType", x_2("votableType"))
                        .a(),
                    n_2
                        .a_2("voted", x_2("voted"))
                        .a(),
                )
                // Reusing voteListFields means any change there also changes this field's result
                // shape.
                f = voteListFields
            }
            .a(),
    )
}
