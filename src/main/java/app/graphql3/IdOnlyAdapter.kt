/*
 * Converts GetCourseDetailQuery.Area2 to and from JSON as a single nullable id string, reading and
 * writing only inside an object the caller has already opened.
 */
package app.graphql3

import app.course3.GetCourseDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdOnlyAdapter : Adapter<GetCourseDetailQuery.Area2> {

    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetCourseDetailQuery.Area2 {
        var id: String? = null
        
        // A selectName result of 0 means the id key. Any other result stops the loop, so a missing
        // id yields an Area2 whose id is null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        return GetCourseDetailQuery.Area2(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetCourseDetailQuery.Area2) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
