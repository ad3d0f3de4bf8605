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
        if (!api.hasErrors() &&
            api.data?.vote?.errors.isNullOrEmpty() && api.data?.vote?.voteData?.id != null) {
            return voteMapper.invoke(api.data?.vote?.voteData)
        } else {
            throw RuntimeException()
        }
    }
}
