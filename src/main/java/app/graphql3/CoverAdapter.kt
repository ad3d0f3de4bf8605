/*
 * Maps the cover object of GetRecommendedCoursesQuery. Its only field, imgproxyUrl, is an array of
 * untyped JSON values read element by element with Apollo's AnyAdapter.
 */
package app.graphql3

import app.course3.GetRecommendedCoursesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course.item.SharedHelpers
import app.adapters.ListAdapters
import kotlin.collections.listOf

object CoverAdapter : Adapter<GetRecommendedCoursesQuery.Cover> {
    val fieldNames: List<String> = listOf("imgproxyUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.Cover {
        var imgproxyUrl: List<Any?>? = null
        // The body runs once per imgproxyUrl key; if the key is absent, imgproxyUrl stays null.
        while (reader.selectName(fieldNames) == 0) {
            imgproxyUrl = ListAdapters.readList(AnyAdapter, reader, customScalarAdapters)
        }
        // The cast gives the list the nullable String element type that Cover takes; generics are
        // erased, so the elements are not checked at this point.
        return GetRecommendedCoursesQuery.Cover(imgproxyUrl as List<String?>?)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.Cover) {
        writer.name("imgproxyUrl")
        // Writes the list through SharedHelpers.wrapFlow with AnyAdapter per element, the
        // counterpart of the readList call above.
        SharedHelpers.wrapFlow(AnyAdapter).toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
