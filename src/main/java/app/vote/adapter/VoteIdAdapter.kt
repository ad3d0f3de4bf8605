package app.vote.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.votes.UserVoteMutation.Vote
import app.json.JsonReader
import app.json.JsonWriter

object VoteIdAdapter: Adapter<Vote> {
	@JvmField
	val FIELD_NAMES = listOf("id")
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Vote {
		var id: String? = null
		while (true)  {
			when (reader.selectName(FIELD_NAMES)) {
				// An "id" that is JSON null or absent both leave id null.
				0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return Vote(_id = id)
	}

	/**
	 * "id" is always written, as null when _id is null.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Vote) {
		writer.name("id")
		Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value._id)
	}
}
