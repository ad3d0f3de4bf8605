/*
 * Reads and writes the top-level data of GetTelvoNiaAccessInfoQuery, whose only field is a
 * nullable course. ReviewsDataAdapter handles the course object inside obj(true), which buffers
 * the object so that adapter can rewind and read it twice.
 */
package course.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.course.GetTelvoNiaAccessInfoQuery

object CourseDataAdapter : Adapter<GetTelvoNiaAccessInfoQuery.Data> {
    val COURSE_NAMES = listOf("course")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTelvoNiaAccessInfoQuery.Data {
        var course: GetTelvoNiaAccessInfoQuery.Course2? = null
        while (true) {
            // Reading stops at the first selectName result other than 0. If course never appears,
            // it stays null.
            when (reader.selectName(COURSE_NAMES)) {
                0 -> course = ReviewsDataAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTelvoNiaAccessInfoQuery.Data(
            course = course
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTelvoNiaAccessInfoQuery.Data
    ) {
        // Writes the field name, then the course, or a JSON null, through the same wrapped
        // adapter.
        writer.name("course")
        ReviewsDataAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.course)
    }
}
