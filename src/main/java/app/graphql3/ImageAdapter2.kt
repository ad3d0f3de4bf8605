package app.graphql3

import app.course3.GetCourseBasicLandingQuery
import app.graphql.api.adapter.Adapter2
import app.graphql.api.adapter.Adapters
import app.graphql.api.adapter.CustomScalarAdapters
import app.graphql.json.stream.JsonReader2
import app.graphql.json.stream.JsonWriter
import app.course.item.SharedHelpers
import app.util.listreaders.ListAdapters
import app.util.collections.Collections2

/**
 * Maps GetCourseBasicLandingQuery.Cover, a single imgproxyUrl list of untyped values.
 */
object ImageAdapter2 : Adapter2<GetCourseBasicLandingQuery.Cover> {
    val fieldNames: List<String> = Collections2.singletonList("imgproxyUrl")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.Cover {
        var imgproxyUrl: List<Any?>? = null
        // Stops at the first name other than imgproxyUrl, and the list stays null if absent. Each
        // element may be any JSON value, including null.
        while (reader.selectName(fieldNames) == 0) {
            imgproxyUrl = ListAdapters.readList(Adapters.AnyAdapter, reader, customScalarAdapters)
        }
        return GetCourseBasicLandingQuery.Cover(imgproxyUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseBasicLandingQuery.Cover) {
        writer.name("imgproxyUrl")
        SharedHelpers.wrapFlow(Adapters.AnyAdapter).toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
