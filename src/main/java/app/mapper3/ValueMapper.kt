/*
 * Maps a vote mutation result to a Vote carrying only its id, null when absent.
 */
package app.mapper3

import app.content3.Vote
import app.graphql.votes.UserVoteMutation

internal object ValueMapper : Function1<UserVoteMutation.Vote?, Vote> {
    override fun invoke(p1: UserVoteMutation.Vote?): Vote {
        return Vote(id = p1?.id)
    }
}
