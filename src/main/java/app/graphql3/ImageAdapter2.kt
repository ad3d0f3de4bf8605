/*
 * Maps the cover object of GetCourseBasicLandingQuery. Its one field, imgproxyUrl, is read as an
 * array of untyped values through Apollo's AnyAdapter and written back with
 * SharedHelpers.wrapFlow.
 */
package app.graphql3

import app.course3.GetCourseBasicLandingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course.item.SharedHelpers
import app.adapters.ListAdapters
import kotlin.collections.listOf

object ImageAdapter2 : Adapter<GetCourseBasicLandingQuery.Cover> {
    val fieldNames: List<String> = listOf("imgproxyUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.Cover {
        var imgproxyUrl: List<Any?>? = null
        // Runs once per imgproxyUrl key; when the key is absent the field stays null.
        while (reader.selectName(fieldNames) == 0) {
            imgproxyUrl = ListAdapters.readList(AnyAdapter, reader, customScalarAdapters)
        }
        // Unlike CoverAdapter, the cast targets non-null String elements; with erased generics
        // neither the type nor the nullability of the elements is checked here.
        return GetCourseBasicLandingQuery.Cover(imgproxyUrl as List<String>?)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseBasicLandingQuery.Cover) {
        writer.name("imgproxyUrl")
        SharedHelpers.wrapFlow(AnyAdapter).toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
