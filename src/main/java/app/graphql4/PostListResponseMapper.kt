package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.content3.Vote
import app.graphql.votes.UserVoteMutation
import app.mapper3.voteMapper

object PostListResponseMapper : Function1<ApolloResponse<*>, Vote> {
    override fun invoke(response: ApolloResponse<*>): Vote {
        val api = response as ApolloResponse<UserVoteMutation.UserVote>
        // Requires a() false, no errors, and a voteData id; an empty errors list counts as no
        // errors.
        if (!api.a() &&
            api.c?.vote?.errors.isNullOrEmpty() && api.c?.vote?.voteData?.id != null) {
            return voteMapper.invoke(api.c?.vote?.voteData)
        } else {
            throw RuntimeException()
        }
    }
}
