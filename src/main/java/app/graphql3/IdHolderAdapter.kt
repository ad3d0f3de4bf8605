/*
 * Maps GetCourseDetailQuery.CourseRef to and from a JSON object holding only an id string.
 * fromJson matches names against RESPONSE_NAMES until a non-zero index ends the loop, then builds
 * the object. toJson writes the one name-value pair into an object the caller has already opened.
 */
package app.graphql3

import app.course3.GetCourseDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdHolderAdapter : Adapter<GetCourseDetailQuery.CourseRef> {

    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseDetailQuery.CourseRef {
        var id: String? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated id key overwrites the earlier value.
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCourseDetailQuery.CourseRef(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseDetailQuery.CourseRef) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
