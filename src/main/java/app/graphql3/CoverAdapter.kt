package app.graphql3

import app.course3.GetRecommendedCoursesQuery
import app.graphql.api.adapter.Adapter2
import app.graphql.api.adapter.Adapters
import app.graphql.api.adapter.CustomScalarAdapters
import app.graphql.json.stream.JsonReader2
import app.graphql.json.stream.JsonWriter
import app.course.item.SharedHelpers
import app.util.listreaders.ListAdapters
import app.util.collections.Collections2

/**
 * Maps GetRecommendedCoursesQuery.Cover, whose only field is imgproxyUrl.
 */
object CoverAdapter : Adapter2<GetRecommendedCoursesQuery.Cover> {
    val fieldNames: List<String> = Collections2.singletonList("imgproxyUrl")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.Cover {
        var imgproxyUrl: List<Any?>? = null
        // Reads while the next name matches imgproxyUrl. The first other result ends the loop,
        // leaving imgproxyUrl null if it never appeared. A repeat keeps the last list.
        while (reader.selectName(fieldNames) == 0) {
            imgproxyUrl = ListAdapters.readList(Adapters.AnyAdapter, reader, customScalarAdapters)
        }
        return GetRecommendedCoursesQuery.Cover(imgproxyUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.Cover) {
        writer.name("imgproxyUrl")
        SharedHelpers.wrapFlow(Adapters.AnyAdapter).toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
