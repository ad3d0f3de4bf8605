/*
 * Converts the userVote result, which holds an optional nested vote and an optional list of error
 * strings, to and from JSON. The nested vote goes through VoteIdAdapter in both directions.
 */
package app.vote.adapter

import app.course.item.SharedHelpers
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.adapters.ListAdapters
import app.graphql.votes.UserVoteMutation.UserVote
import app.graphql.votes.UserVoteMutation.Vote
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VoteResultAdapter: Adapter<UserVote> {
	@JvmField
	val FIELD_NAMES = listOf("vote", "errors")
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserVote {
		var vote: Vote? = null
		var errors: List<String>? = null
		while (true)  {
			// selectName yields 0 for vote and 1 for errors, matching the FIELD_NAMES order. Any
			// other result ends the loop, and fields that were not read stay null.
			when (reader.selectName(FIELD_NAMES)) {
				0 -> vote = VoteIdAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
				// Each element is read by StringAdapter, and the result is cast to List<String>?.
				1 -> errors = ListAdapters.readList(StringAdapter, reader, customScalarAdapters) as List<String>?
				else -> break
			}
		}
		return UserVote(vote = vote, errors = errors)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserVote) {
		// Both names are always written, in FIELD_NAMES order.
		writer.name("vote")
		VoteIdAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.vote)
		writer.name("errors")
		SharedHelpers.listAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.errors)
	}
}
