package app.courses.adapters

import app.adapter.Adapter2
import app.adapter.Adapters
import app.adapter.CustomScalarAdapters
import app.courses5.RemoveCoursesListMutation.Data
import app.courses5.RemoveCoursesListMutation.DestroyCoursesList
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Top-level data of RemoveCoursesListMutation. Its single "destroyCoursesList" field is read by
 * CoursesListMutationResultAdapter.
 */
internal object DestroyCoursesListDataAdapter: Adapter2<Data> {
    private val RESPONSE_FIELDS = listOf("destroyCoursesList")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Data {
        // Stays null when the key is absent, so the returned Data then has destroyCoursesList
        // unset.
        var _destroyCoursesList: DestroyCoursesList? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _destroyCoursesList = Adapters.notNull(Adapters.nullable(app.courses.adapters.CoursesListMutationResultAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
                destroyCoursesList = _destroyCoursesList
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("destroyCoursesList")
        Adapters.notNull(Adapters.nullable(app.courses.adapters.CoursesListMutationResultAdapter, false)).toJson(writer, customScalarAdapters, value.destroyCoursesList)
    }
}
