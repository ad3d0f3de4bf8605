/*
 * Maps the CourseSummary of GetMiveRoLessonsQuery, made of an id, a title and a list of course
 * units, to and from JSON. Course units are read and written through TypenameRefAdapter with a
 * buffered object wrapper. fromJson drops null entries from that list before building the summary.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course3.GetMiveRoLessonsQuery

/**
 * Maps CourseSummary with its list of course units for GetMiveRoLessonsQuery.
 */
object SectionAdapter : Adapter<GetMiveRoLessonsQuery.CourseSummary> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMiveRoLessonsQuery.CourseSummary {
        var id: String? = null
        var title: String? = null
        var courseUnits: List<GetMiveRoLessonsQuery.CourseUnitItem?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers each unit object before TypenameRefAdapter reads it, unlike
                // the default obj() used by the other adapters here.
                2 -> courseUnits = TypenameRefAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // filterNotNull removes null units but keeps a null list as null: [u1, null, u2] becomes
        // [u1, u2], and a JSON null stays null.
        return GetMiveRoLessonsQuery.CourseSummary(
            id = id,
            title = title,
            courseUnits = courseUnits?.filterNotNull()
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMiveRoLessonsQuery.CourseSummary) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("courseUnits")
        // Writes the list as stored, so after a read any null units are already gone from the
        // output.
        TypenameRefAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.courseUnits)
    }

    val RESPONSE_KEYS = listOf("id", "title", "courseUnits")

}
