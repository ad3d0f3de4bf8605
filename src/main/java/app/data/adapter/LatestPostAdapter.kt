/*
 * Converts a LatestPost between JSON and TopicBasicData.LatestPost, whose fields id, user and
 * createdAt may each be null. The nested user object is handed to UserNameAdapter, wrapped with
 * obj(false) and nullable(), so a JSON null gives a null User1 and an object is read into one.
 */
package app.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LatestPostAdapter : Adapter<TopicBasicData.LatestPost> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TopicBasicData.LatestPost {
        var id: String? = null
        var user: TopicBasicData.User1? = null
        var createdAt: Int? = null

        loop@ while (true) {
            // Indices 0 to 2 follow RESPONSE_NAMES; for example "createdAt" returns 2 and is read
            // as a nullable Int, and any other result stops reading.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> user = UserNameAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                2 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return TopicBasicData.LatestPost(
            id = id,
            user = user,
            createdAt = createdAt
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TopicBasicData.LatestPost
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        // Writing goes through the same wrapped UserNameAdapter used for reading, so a null user
        // is written as a JSON null rather than skipped.
        writer.name("user")
        UserNameAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)

        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }

    val RESPONSE_NAMES = listOf("id", "user", "createdAt")
}
