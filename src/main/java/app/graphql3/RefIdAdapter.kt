package app.graphql3

import app.course3.GetCourseBasicLandingQuery
import app.graphql.api.adapter.Adapter2
import app.graphql.api.adapter.Adapters
import app.graphql.api.adapter.CustomScalarAdapters
import app.graphql.json.stream.JsonReader2
import app.graphql.json.stream.JsonWriter
import app.util.collections.Collections2

/**
 * Maps GetCourseBasicLandingQuery.CourseId, which holds a single id.
 */
object RefIdAdapter : Adapter2<GetCourseBasicLandingQuery.CourseId> {
    val fieldNames: List<String> = Collections2.singletonList("id")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.CourseId {
        var id: String? = null
        // Only "id" is matched, and the first other selectName result returns. id stays null if it
        // never came, and a repeated id keeps its last value.
        while (reader.selectName(fieldNames) == 0) {
            id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetCourseBasicLandingQuery.CourseId(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseBasicLandingQuery.CourseId) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
