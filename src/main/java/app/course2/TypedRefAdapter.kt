/*
 * Converts AdditionalInfoCourse.Course2 by reading __typename and then re-reading the same object
 * from its start with CourseDetailsAdapter, which relies on a reader that supports rewind. Unlike
 * CourseItemAdapter, this adapter reads the nested details for every typename, with no type test.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedRefAdapter : Adapter<AdditionalInfoCourse.Course2> {
    val RESPONSE_NAMES : List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader : JsonReader, customScalarAdapters : CustomScalarAdapters) : AdditionalInfoCourse.Course2 {
        var typename : String? = null
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }
        val courseChild = reader.run {
            rewind()
            CourseDetailsAdapter.fromJson(reader, customScalarAdapters)
        }
        // typename!! throws NullPointerException when the JSON has no __typename.
        return AdditionalInfoCourse.Course2(
            typename = typename!!,
            courseChild = courseChild
        )
    }

    override fun toJson(writer : JsonWriter, customScalarAdapters : CustomScalarAdapters, value : AdditionalInfoCourse.Course2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        CourseDetailsAdapter.FIELD_NAMES
        // Writes the detail fields straight after __typename, so they land in the same object
        // rather than under a nested name.
        CourseDetailsAdapter.toJson(writer, customScalarAdapters, value.courseChild)
    }
}
