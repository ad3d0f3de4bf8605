package app.graphql.adapter2

import P3.c_2
import P3.y_2
import T3.e_2
import app.courses4.GetUserTaskQuery
import app.graphql.runtime.Adapter2
import app.graphql.runtime.JsonReader2
import app.graphql.runtime.ListFactory

/**
 * Top-level Data for GetUserTaskQuery, with topic handled by TitledItemAdapter and posts by
 * ConnectionAdapter.
 */
object TopicPostsAdapter : Adapter2<GetUserTaskQuery.Data> {
    val RESPONSE_NAMES = ListFactory.listOf("topic", "posts")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: y_2): GetUserTaskQuery.Data {
        var topic: GetUserTaskQuery.Topic2? = null
        var posts: GetUserTaskQuery.Posts? = null

        // 0 sets topic and 1 sets posts; any other result stops the loop, and unset fields stay
        // null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> topic = c_2.a(c_2.b(TitledItemAdapter, false)).fromJson(reader, customScalarAdapters) as GetUserTaskQuery.Topic2?
                1 -> posts = c_2.a(c_2.b(ConnectionAdapter, false)).fromJson(reader, customScalarAdapters) as GetUserTaskQuery.Posts?
                else -> break@loop
            }
        }

        return GetUserTaskQuery.Data(
            topic = topic,
            posts = posts
        )
    }

    override fun toJson(writer: e_2, customScalarAdapters: y_2, value: GetUserTaskQuery.Data) {
        // Same adapter chains as fromJson, so topic and posts round-trip.
        writer.V0("topic")
        c_2.a(c_2.b(TitledItemAdapter, false)).toJson(writer, customScalarAdapters, value.topic)

        writer.V0("posts")
        c_2.a(c_2.b(ConnectionAdapter, false)).toJson(writer, customScalarAdapters, value.posts)
    }
}
