/*
 * Converts one course list node of the user courses lists query between JSON and
 * GetUserCoursesListsQuery.Node; CourseListEdgeAdapter reaches it under an edge's "node" key.
 * fromJson collects id, title, the public flag, the course count and the nested courses object,
 * which goes to OtherEdgesAdapter. toJson writes the same five keys back in list order, and
 * missing keys leave fields null.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.GetUserCoursesListsQuery

internal object CourseListAdapter : Adapter<GetUserCoursesListsQuery.Node> {

    /**
     * Positions here are the indices fromJson switches on, so branch numbers and this list must
     * stay aligned.
     */
    val RESPONSE_NAMES = listOf("id", "title", "public", "coursesCount", "courses")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCoursesListsQuery.Node {
        var _id: String? = null
        var _title: String? = null
        var _public: Boolean? = null
        var _coursesCount: Int? = null
        var _courses: GetUserCoursesListsQuery.Courses? = null
        while (true) {
            // selectName skips unlisted keys, and its -1 at the end of the object stops the loop;
            // a repeated key keeps its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _public = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> _coursesCount = NullableIntAdapter.fromJson(reader,customScalarAdapters)
                4 -> _courses = OtherEdgesAdapter.obj(false).nullable().fromJson(reader,customScalarAdapters)
                else -> break
            }
        }
        // The "public" key fills the `public` parameter here, while toJson writes that key from
        // value.isPublic.
        return GetUserCoursesListsQuery.Node(
            id = _id,
            title = _title,
            `public` = _public,
            coursesCount = _coursesCount,
            courses = _courses)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCoursesListsQuery.Node) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("public")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)
        writer.name("coursesCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.coursesCount)
        writer.name("courses")
        OtherEdgesAdapter.obj(false).nullable().toJson(writer,customScalarAdapters,value.courses)
    }
}
