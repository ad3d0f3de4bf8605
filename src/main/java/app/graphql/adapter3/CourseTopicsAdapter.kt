/*
 * Reads and writes the top-level data of TopicsQuery, which is a single optional courseTopics
 * connection passed to TopicConnectionAdapter. That adapter leads on to TopicEdgeAdapter and
 * TopicNodeAdapter. Like the other data adapters here, it neither opens nor closes the enclosing
 * JSON object itself.
 */
package app.graphql.adapter3

import app.posts.TopicsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseTopicsAdapter : Adapter<TopicsQuery.Data> {
    val RESPONSE_NAMES = listOf(
        "courseTopics"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicsQuery.Data {
        var courseTopics: TopicsQuery.CourseTopics? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null and a missing courseTopics key both leave courseTopics null in the
                // returned Data.
                0 -> courseTopics = TopicConnectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TopicsQuery.Data(
            courseTopics = courseTopics
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicsQuery.Data) {
        writer.name("courseTopics")
        TopicConnectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courseTopics)
    }
}
