package app.graphql.adapter2

import app.courses4.GetFullCourseContentQuery.Course as Course2
import app.courses4.GetFullCourseContentQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Maps the Data of GetFullCourseContentQuery. Its single "course" field is parsed by
 * CourseRefAdapter.
 */
object CourseRefWrapperAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf(
        "course",
    )

    /**
     * Deserializes nullable fields from a JSON reader.
     *
     * @param reader the JSON reader that will deliver data in sequence.
     * @param customScalarAdapters the custom scalar adapters to utilize.
     * @return an instance of T from a data reader.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {
        var course: Course2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the course object so CourseRefAdapter can rewind and read it
                // twice. nullable() maps a JSON null course to null.
                0 -> course = CourseRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            course = course,
        )
    }

    /**
     * Serializes the value to a JSON writer.
     *
     * @param writer the JSON writer to serialize to.
     * @param customScalarAdapters the custom scalar adapters to utilize.
     * @param value the value to serialize.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        // Uses the same obj(true).nullable() chain as fromJson, so a null course is written as
        // JSON null.
        writer.name("course")
        CourseRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.course)
    }
}
