/*
 * Reads and writes the userVote mutation's top-level data, and hands the nested object to
 * VoteResultAdapter.
 */
package app.vote.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.votes.UserVoteMutation.Data
import app.graphql.votes.UserVoteMutation.UserVote
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserVoteAdapter: Adapter<Data> {
	@JvmField
	val FIELD_NAMES = listOf("userVote")
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
		var userVote: UserVote? = null
		// Reads names until selectName returns anything but 0; a missing userVote stays null.
		while (true)  {
			when (reader.selectName(FIELD_NAMES)) {
				0 -> userVote = VoteResultAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return Data(userVote = userVote)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
		// The name is always written, so a null userVote is emitted as an explicit JSON null.
		writer.name("userVote")
		VoteResultAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.userVote)
	}
}
