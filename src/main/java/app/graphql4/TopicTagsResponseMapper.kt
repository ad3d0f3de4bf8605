/*
 * Converts a UserVoteMutation response into a Vote with the same checks as PostListResponseMapper.
 * It needs no GraphQL errors, a null or empty userVote.errors and a non-null vote id; otherwise it
 * throws.
 */
package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.content3.Vote
import app.graphql.votes.UserVoteMutation
import app.mapper3.ResponseMappers.valueMapper as voteMapper

object TopicTagsResponseMapper : Function1<ApolloResponse<*>, Vote> {
    override fun invoke(response: ApolloResponse<*>): Vote {
        val api = response as ApolloResponse<UserVoteMutation.Data>
        if (!api.hasErrors() && api.data?.userVote?.errors.isNullOrEmpty() && api.data?.userVote?.vote?.id != null) {
            return voteMapper.invoke(api.data?.userVote?.vote)
        } else {
            throw RuntimeException()
        }
    }
}
