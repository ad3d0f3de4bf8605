package app.graphql3

import app.course3.GetRecommendedCoursesQuery
import app.graphql.api.adapter.Adapter2
import app.graphql.api.adapter.Adapters
import app.graphql.api.adapter.CustomScalarAdapters
import app.graphql.json.stream.JsonReader2
import app.graphql.json.stream.JsonWriter
import app.util.collections.Collections2

/**
 * Maps GetRecommendedCoursesQuery.MainCategory, which holds only an id.
 */
object TagIdAdapter : Adapter2<GetRecommendedCoursesQuery.MainCategory> {
    val fieldNames: List<String> = Collections2.singletonList("id")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.MainCategory {
        var id: String? = null
        // Stops at the first selectName result other than 0. id stays null if never read and takes
        // the last value on repeats.
        while (reader.selectName(fieldNames) == 0) {
            id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetRecommendedCoursesQuery.MainCategory(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.MainCategory) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
