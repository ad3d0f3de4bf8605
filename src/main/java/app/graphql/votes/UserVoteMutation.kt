package app.graphql.votes

import P3.I_2
import P3.K_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.graphql.MutationType
import app.schema.VoteSchema
import app.vote.adapter.UserVoteAdapter

data class UserVoteMutation(
    val votableId: Int,
    val votableType: String,
    val voted: Boolean,
) : I_2<UserVoteMutation.Data> {

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun c(): String {
        return "9ec9bd8e192c4a9e1a5092df02ea7e8c70fad18c0389e576201c848aca53f22b"
    }

    override fun d(): String {
        return DOCUMENT
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: y_2
    ) {
        // Writes the three values under the same names that DOCUMENT declares as variables;
        // renaming one side alone breaks the request.
        with(writer) {
            V0("votableId")
            c_2.b.b(writer, customScalarAdapters, votableId)
            V0("votableType")
            c_2.a.b(writer, customScalarAdapters, votableType)
            V0("voted")
            c_2.c.b(writer, customScalarAdapters, voted)
        }
    }

    override fun b(): K_2<Data> {
        return c_2.b(UserVoteAdapter, false)
    }

    override fun a(): p_2 = p_2.a_2(
        "data",
        MutationType.type
    )
        .b(VoteSchema.userVoteFields)
        .a()

    companion object {
        const val OPERATION_NAME = "UserVote"
        // Selects only vote.id and errors, which mirror the nested Data, UserVote and Vote
        // classes, so change both together.
        const val DOCUMENT = "mutation UserVote(\$votableId: Int!, \$votableType: String!, \$voted: Boolean!) { userVote(votableId: \$votableId, votableType: \$votableType, voted: \$voted) { vote { id } errors } }"
    }


    data class Data(
        val userVote: UserVote?
    ) : I_2.a_2

    /**
     * Both fields are nullable, so a response can carry errors with no vote.
     */
    data class UserVote(
        val vote: Vote?,
        val errors: List<String>?
    )

    data class Vote(
        val id: String?
    )
}
