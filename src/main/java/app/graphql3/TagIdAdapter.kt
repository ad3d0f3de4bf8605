/*
 * Maps the mainCategory object of GetRecommendedCoursesQuery, which holds a single nullable string
 * id. CourseDetailAdapter2 calls it through obj(false) and nullable().
 */
package app.graphql3

import app.course3.GetRecommendedCoursesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

object TagIdAdapter : Adapter<GetRecommendedCoursesQuery.MainCategory> {
    val fieldNames: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendedCoursesQuery.MainCategory {
        var id: String? = null
        // Position 0 is the only match; anything else ends the read, so the returned MainCategory
        // has a null id unless an id key was seen.
        while (reader.selectName(fieldNames) == 0) {
            id = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetRecommendedCoursesQuery.MainCategory(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendedCoursesQuery.MainCategory) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
