/*
 * Maps GetCourseBasicLandingQuery.Area2, an object with a single nullable string id. fromJson
 * reads it inside the object an obj() wrapper opens, and toJson writes the single id pair.
 */
package app.graphql3

import app.course3.GetCourseBasicLandingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

object IdAdapter : Adapter<GetCourseBasicLandingQuery.Area2> {
    val fieldNames: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.Area2 {
        var id: String? = null
        // selectName returns 0 only for "id"; any other result stops reading and returns Area2,
        // with id null if the key never came or held JSON null.
        while (reader.selectName(fieldNames) == 0) {
            id = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetCourseBasicLandingQuery.Area2(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseBasicLandingQuery.Area2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
