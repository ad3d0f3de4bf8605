/*
 * Handles the top-level data of the purchased-courses-by-user query, whose single field courses is
 * delegated to CourseNodesAdapter. Together with CourseAdapter2 and the adapters it calls, this
 * forms the read and write chain from the query root down to each course's teacher and cover.
 */
package app.graphql.adapter2

import app.courses4.GetPurchasedCoursesByUserIdQuery.Courses
import app.courses4.GetPurchasedCoursesByUserIdQuery.PurchasedCoursesData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseListFieldAdapter : Adapter<PurchasedCoursesData> {
    val RESPONSE_NAMES = listOf("courses")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchasedCoursesData {
        var courses: Courses? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) reads the object without buffering it first; CourseNodesAdapter does
                // not rewind, so no buffer is needed.
                0 -> courses = CourseNodesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as Courses?
                else -> break
            }
        }
        return PurchasedCoursesData(courses = courses)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchasedCoursesData) {
        writer.name("courses")
        CourseNodesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
    }
}
