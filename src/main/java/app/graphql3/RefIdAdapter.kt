/*
 * Maps GetCourseBasicLandingQuery.CourseId, an object holding only a nullable string id. It reads
 * the id with Apollo's nullable string adapter and writes the single id pair back.
 */
package app.graphql3

import app.course3.GetCourseBasicLandingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

object RefIdAdapter : Adapter<GetCourseBasicLandingQuery.CourseId> {
    val fieldNames: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.CourseId {
        var id: String? = null
        // Reads while the next key is "id"; a repeated key overwrites the earlier value, and when
        // id is missing the CourseId is built with null.
        while (reader.selectName(fieldNames) == 0) {
            id = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetCourseBasicLandingQuery.CourseId(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseBasicLandingQuery.CourseId) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
