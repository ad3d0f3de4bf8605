package app.courses.adapters

import app.adapter.Adapter2
import app.adapter.Adapters
import app.adapter.CustomScalarAdapters
import app.courses5.RemoveCoursesListMutation.CoursesList
import app.courses5.RemoveCoursesListMutation.DestroyCoursesList
import app.courses5.RemoveCoursesListMutation.Error
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Result of destroyCoursesList. Both coursesList and error are optional, and nothing here checks
 * that exactly one of them is set.
 */
internal object CoursesListMutationResultAdapter: Adapter2<DestroyCoursesList> {
    private val RESPONSE_FIELDS = listOf("coursesList", "error")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): DestroyCoursesList {
        var _coursesList: CoursesList? = null
        var _error: Error? = null
        // Keys may arrive in either order. Index 0 is coursesList and index 1 is error.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _coursesList = Adapters.notNull(Adapters.nullable(app.courses.adapters.CoursesListDataAdapter, false)).fromJson(reader, customScalarAdapters)
                1 -> _error = Adapters.notNull(Adapters.nullable(app.courses.adapters.ErrorPayloadAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return DestroyCoursesList(
                coursesList = _coursesList,
                error = _error

        )
    }

    /**
     * Always writes both key names, whichever of the two values is set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DestroyCoursesList) {
        writer.name("coursesList")
        Adapters.notNull(Adapters.nullable(app.courses.adapters.CoursesListDataAdapter, false)).toJson(writer, customScalarAdapters, value.coursesList)
        writer.name("error")
        Adapters.notNull(Adapters.nullable(app.courses.adapters.ErrorPayloadAdapter, false)).toJson(writer, customScalarAdapters, value.error)
    }
}
