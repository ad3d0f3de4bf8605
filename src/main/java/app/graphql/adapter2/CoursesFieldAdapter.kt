/*
 * Handles the top-level data of the directory-hidden-courses query, whose only field is courses.
 * The courses object goes to IdNodesAdapter, which reads its nodes list through IdAdapter2. The
 * full path is therefore data, then courses, then nodes, then one id per node.
 */
package app.graphql.adapter2

import app.courses4.DirectoryHiddenCoursesQuery.DirectoryHiddenCoursesCourses
import app.courses4.DirectoryHiddenCoursesQuery.DirectoryHiddenCoursesData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CoursesFieldAdapter : Adapter<DirectoryHiddenCoursesData> {
    val RESPONSE_NAMES = listOf("courses")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DirectoryHiddenCoursesData {
        var courses: DirectoryHiddenCoursesCourses? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null for courses yields null through nullable(), and an absent key leaves
                // the same null, so callers cannot tell the two cases apart.
                0 -> courses = IdNodesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as DirectoryHiddenCoursesCourses?
                else -> break
            }
        }
        return DirectoryHiddenCoursesData(courses = courses)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DirectoryHiddenCoursesData) {
        writer.name("courses")
        IdNodesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
    }
}
