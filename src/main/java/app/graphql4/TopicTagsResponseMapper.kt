package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.content3.Vote
import app.graphql.votes.UserVoteMutation
import app.mapper3.voteMapper

object TopicTagsResponseMapper : Function1<ApolloResponse<*>, Vote> {
    override fun invoke(response: ApolloResponse<*>): Vote {
        val api = response as ApolloResponse<UserVoteMutation.UserVote>
        // Same rule as PostListResponseMapper: a() false, errors null or empty, and a voteData id
        // present, else throw.
        if (!api.hasErrors() && api.data?.vote?.errors.isNullOrEmpty() && api.data?.vote?.voteData?.id != null) {
            return voteMapper.invoke(api.data?.vote?.voteData)
        } else {
            throw RuntimeException()
        }
    }
}
