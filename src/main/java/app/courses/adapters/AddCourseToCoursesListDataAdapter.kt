package app.courses.adapters

import app.adapter.Adapter2
import app.adapter.Adapters
import app.adapter.CustomScalarAdapters
import app.courses5.AddCourseToCoursesListMutation.AddCourseData
import app.courses5.AddCourseToCoursesListMutation.Data
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Top-level data of AddCourseToCoursesListMutation. Its single "addCourseToCoursesList" field is
 * read by CoursesResultWrapperAdapter.
 */
internal object AddCourseToCoursesListDataAdapter: Adapter2<Data> {
    private val RESPONSE_FIELDS = listOf("addCourseToCoursesList")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Data {
        // Stays null when the key is absent, so the returned Data then has addCourseToCoursesList
        // unset.
        var _addCourseToCoursesList: AddCourseData? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _addCourseToCoursesList = Adapters.notNull(Adapters.nullable(app.courses.adapters.CoursesResultWrapperAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
                addCourseToCoursesList = _addCourseToCoursesList
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("addCourseToCoursesList")
        Adapters.notNull(Adapters.nullable(app.courses.adapters.CoursesResultWrapperAdapter, false)).toJson(writer, customScalarAdapters, value.addCourseToCoursesList)
    }
}
