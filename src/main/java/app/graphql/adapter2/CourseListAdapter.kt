package app.graphql.adapter2

import app.courses4.GetNoSelvoLiaInfoQuery.Courses
import app.courses4.GetNoSelvoLiaInfoQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Internal and/or controlled mappings from GraphQL response data to Kotlin models.*/
object CourseListAdapter : Adapter<Data> {
    /**
     * Single key, so index 0 is "courses".
     */
    val RESPONSE_NAMES = listOf(
        "courses",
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
        // Stays null when "courses" is absent.
        var courses: Courses? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) reads the courses object unbuffered. nullable() maps a JSON null to a
                // null Courses.
                0 -> courses = NodeListAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            courses = courses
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
        // Uses the same chain as fromJson, so a null courses is written as JSON null.
        writer.name("courses")
        NodeListAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
    }
}
