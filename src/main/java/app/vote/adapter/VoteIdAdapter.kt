/*
 * Converts the vote object, whose only field is a nullable string id, to and from JSON.
 */
package app.vote.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.votes.UserVoteMutation.Vote
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VoteIdAdapter: Adapter<Vote> {
	@JvmField
	val FIELD_NAMES = listOf("id")
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Vote {
		var id: String? = null
		// Any selectName result other than 0 ends the loop, so an absent id yields a Vote with a
		// null id.
		while (true)  {
			when (reader.selectName(FIELD_NAMES)) {
				0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return Vote(id = id)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Vote) {
		// id is always written, as JSON null when absent.
		writer.name("id")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
	}
}
