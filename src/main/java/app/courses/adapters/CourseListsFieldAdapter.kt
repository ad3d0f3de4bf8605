/*
 * Converts the top-level data of the wishlists query, whose single field coursesLists is the
 * connection handled by CourseListsConnectionAdapter. It is the entry point from which the
 * connection, edge and node adapters below it are reached.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery

internal object CourseListsFieldAdapter : Adapter<GetWishlistsByUserIdIncludingCourseQuery.Data> {

    val RESPONSE_NAMES = listOf("coursesLists")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWishlistsByUserIdIncludingCourseQuery.Data {
        var _coursesLists: GetWishlistsByUserIdIncludingCourseQuery.CoursesLists? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // coursesLists may be null or missing, giving a null data.coursesLists, but when
                // it is present CourseListsConnectionAdapter requires its pageInfo.
                0 -> _coursesLists = CourseListsConnectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetWishlistsByUserIdIncludingCourseQuery.Data(
            coursesLists = _coursesLists)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishlistsByUserIdIncludingCourseQuery.Data) {
        writer.name("coursesLists")
        // Writes the key even when the value is null.
        CourseListsConnectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.coursesLists)
    }
}
