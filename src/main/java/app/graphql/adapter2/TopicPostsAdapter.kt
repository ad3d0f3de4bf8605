/*
 * Maps the top-level data of the user-task query, a topic object and a posts connection, to and
 * from GetUserTaskQuery.Data. topic is delegated to TitledItemAdapter and posts to
 * ConnectionAdapter, each wrapped with obj(false) and nullable(). toJson reuses exactly those
 * chains. Either field may be null or missing independently of the other.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses4.GetUserTaskQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import kotlin.collections.listOf

object TopicPostsAdapter : Adapter<GetUserTaskQuery.Data> {
    val RESPONSE_NAMES = listOf("topic", "posts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserTaskQuery.Data {
        var topic: GetUserTaskQuery.Topic2? = null
        var posts: GetUserTaskQuery.Posts? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> topic = TitledItemAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as GetUserTaskQuery.Topic2?
                1 -> posts = ConnectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as GetUserTaskQuery.Posts?
                else -> break@loop
            }
        }

        return GetUserTaskQuery.Data(
            topic = topic,
            posts = posts
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserTaskQuery.Data) {
        writer.name("topic")
        TitledItemAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.topic)

        // posts is always written after topic, matching the RESPONSE_NAMES order.
        writer.name("posts")
        ConnectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.posts)
    }
}
