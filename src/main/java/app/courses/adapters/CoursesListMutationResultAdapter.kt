/*
 * Converts the destroyCoursesList payload of the RemoveCoursesList mutation between JSON and
 * DestroyCoursesList, which pairs a coursesList with an error. Both members are nested objects.
 * coursesList is handled by CoursesListDataAdapter and error by ErrorPayloadAdapter, each behind
 * obj(false) and nullable(). After reading, either, both or neither may be null.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.courses5.RemoveCoursesListMutation.CoursesList
import app.courses5.RemoveCoursesListMutation.DestroyCoursesList
import app.courses5.RemoveCoursesListMutation.Error
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CoursesListMutationResultAdapter: Adapter<DestroyCoursesList> {
    /**
     * Index 0 reads coursesList and index 1 reads error, matching the branches in fromJson.
     */
    private val RESPONSE_FIELDS = listOf("coursesList", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DestroyCoursesList {
        var _coursesList: CoursesList? = null
        var _error: Error? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // The nested list object, including its user and courses, is parsed by
                // CoursesListDataAdapter. A JSON null leaves _coursesList null.
                0 -> _coursesList = app.courses.adapters.CoursesListDataAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                1 -> _error = app.courses.adapters.ErrorPayloadAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // For {"coursesList":null,"error":{"code":7,"description":"x"}} the result has coursesList
        // null and an Error with code 7 and description "x".
        return DestroyCoursesList(
                coursesList = _coursesList,
                error = _error

        )
    }

    /**
     * Both names are always written, coursesList first, with JSON null for whichever member is
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DestroyCoursesList) {
        writer.name("coursesList")
        app.courses.adapters.CoursesListDataAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.coursesList)
        writer.name("error")
        app.courses.adapters.ErrorPayloadAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.error)
    }
}
