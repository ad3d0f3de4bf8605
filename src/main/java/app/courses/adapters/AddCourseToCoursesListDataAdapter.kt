/*
 * Builds the Data of the AddCourseToCoursesList mutation from JSON and writes it back. Data has
 * one member, addCourseToCoursesList, and this adapter hands that value to
 * CoursesResultWrapperAdapter, wrapped in obj(false) and nullable(). The same wrapped adapter
 * serves both directions, so read and write agree on the nested format.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.courses5.AddCourseToCoursesListMutation.AddCourseToCoursesList as AddCourseData
import app.courses5.AddCourseToCoursesListMutation.Data
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object AddCourseToCoursesListDataAdapter: Adapter<Data> {
    /**
     * The position of each name is the index that selectName returns and that the when-branch in
     * fromJson matches. A name added here needs a branch with the same index.
     */
    private val RESPONSE_FIELDS = listOf("addCourseToCoursesList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _addCourseToCoursesList: AddCourseData? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // obj(false) opens and closes the nested object around
                // CoursesResultWrapperAdapter. nullable() lets a JSON null leave the field null.
                0 -> _addCourseToCoursesList = app.courses.adapters.CoursesResultWrapperAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the name never appears in the response, addCourseToCoursesList stays null rather than
        // failing.
        return Data(
                addCourseToCoursesList = _addCourseToCoursesList
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("addCourseToCoursesList")
        // When value.addCourseToCoursesList is null, the nullable wrapper writes a JSON null under
        // the name.
        app.courses.adapters.CoursesResultWrapperAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.addCourseToCoursesList)
    }
}
