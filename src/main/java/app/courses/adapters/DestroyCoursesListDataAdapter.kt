/*
 * Builds the Data of the RemoveCoursesList mutation, whose single member destroyCoursesList is
 * read and written by CoursesListMutationResultAdapter behind obj(false) and nullable(). Parsing
 * goes from this adapter through CoursesListMutationResultAdapter into CoursesListDataAdapter and
 * ErrorPayloadAdapter.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.courses5.RemoveCoursesListMutation.Data
import app.courses5.RemoveCoursesListMutation.DestroyCoursesList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object DestroyCoursesListDataAdapter: Adapter<Data> {
    /**
     * The only name this adapter selects. Index 0 is its one branch in fromJson.
     */
    private val RESPONSE_FIELDS = listOf("destroyCoursesList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _destroyCoursesList: DestroyCoursesList? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // obj(false) wraps the payload object's braces around
                // CoursesListMutationResultAdapter, and nullable() maps a JSON null to null.
                0 -> _destroyCoursesList = app.courses.adapters.CoursesListMutationResultAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If destroyCoursesList never appears, Data is built with a null payload instead of an
        // error.
        return Data(
                destroyCoursesList = _destroyCoursesList
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("destroyCoursesList")
        // The nullable wrapper writes a JSON null here when value.destroyCoursesList is null.
        app.courses.adapters.CoursesListMutationResultAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.destroyCoursesList)
    }
}
