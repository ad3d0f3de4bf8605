/*
 * Turns a UserVoteMutation response into a Vote. It accepts the response only when there are no
 * GraphQL errors, no mutation-level errors and a vote id; anything else throws.
 */
package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.content3.Vote
import app.graphql.votes.UserVoteMutation
import app.mapper3.ResponseMappers.valueMapper as voteMapper

object PostListResponseMapper : Function1<ApolloResponse<*>, Vote> {
    override fun invoke(response: ApolloResponse<*>): Vote {
        val api = response as ApolloResponse<UserVoteMutation.Data>
        // An empty userVote.errors list counts as no errors.
        if (!api.hasErrors() &&
            api.data?.userVote?.errors.isNullOrEmpty() && api.data?.userVote?.vote?.id != null) {
            return voteMapper.invoke(api.data?.userVote?.vote)
        } else {
            throw RuntimeException()
        }
    }
}
