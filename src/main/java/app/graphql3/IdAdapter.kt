package app.graphql3

import app.course3.GetCourseBasicLandingQuery
import app.graphql.api.adapter.Adapter2
import app.graphql.api.adapter.Adapters
import app.graphql.api.adapter.CustomScalarAdapters
import app.graphql.json.stream.JsonReader2
import app.graphql.json.stream.JsonWriter
import app.util.collections.Collections2

/**
 * Maps GetCourseBasicLandingQuery.Area2, which carries only an id.
 */
object IdAdapter : Adapter2<GetCourseBasicLandingQuery.Area2> {
    val fieldNames: List<String> = Collections2.singletonList("id")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.Area2 {
        var id: String? = null
        // The loop runs while selectName matches "id". Any other result returns, so id is null
        // when absent, and the last value wins on repeats.
        while (reader.selectName(fieldNames) == 0) {
            id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetCourseBasicLandingQuery.Area2(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseBasicLandingQuery.Area2) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
