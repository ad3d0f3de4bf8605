/*
 * Converts the top-level data of the user courses lists query, whose only field is coursesLists,
 * read by CoursesConnectionAdapter. From there the parse descends into edges and course lists.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.GetUserCoursesListsQuery

internal object CoursesListsFieldAdapter : Adapter<GetUserCoursesListsQuery.Data> {

    val RESPONSE_NAMES = listOf("coursesLists")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCoursesListsQuery.Data {
        var _coursesLists: GetUserCoursesListsQuery.CoursesLists? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or missing coursesLists yields data with a null field rather than an
                // error.
                0 -> _coursesLists = CoursesConnectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetUserCoursesListsQuery.Data(
            coursesLists = _coursesLists)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCoursesListsQuery.Data) {
        writer.name("coursesLists")
        // Writes the key even when coursesLists is null.
        CoursesConnectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.coursesLists)
    }
}
