package app.graphql4

import P3.f_2
import app.content3.Vote
import app.graphql.votes.UserVoteMutation
import app.mapper3.voteMapper

object TopicTagsResponseMapper : Function1<f_2<*>, Vote> {
    override fun invoke(response: f_2<*>): Vote {
        val api = response as f_2<UserVoteMutation.UserVote>
        // Same rule as PostListResponseMapper: a() false, errors null or empty, and a voteData id
        // present, else throw.
        if (!api.a() && api.c?.vote?.errors.isNullOrEmpty() && api.c?.vote?.voteData?.id != null) {
            return voteMapper.invoke(api.c?.vote?.voteData)
        } else {
            throw RuntimeException()
        }
    }
}
