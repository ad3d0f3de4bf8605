/*
 * Reads and writes the top-level data of GetCoursesProjectsTrackingInfoQuery, which carries a
 * single nullable course. ReviewsConnectionAdapter handles that object, wrapped in obj(true) so
 * the object is buffered and that adapter's rewind can re-read it. nullable() lets a JSON null map
 * to a null course.
 */
package course.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.course.GetCoursesProjectsTrackingInfoQuery

object CourseWrapperAdapter : Adapter<GetCoursesProjectsTrackingInfoQuery.Data> {
    val COURSE_NAMES = listOf("course")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetCoursesProjectsTrackingInfoQuery.Data {
        var course: GetCoursesProjectsTrackingInfoQuery.Course2? = null
        while (true) {
            // The loop ends at the first name not at index 0. A response without course gives Data
            // with course = null.
            when (reader.selectName(COURSE_NAMES)) {
                0 -> course = ReviewsConnectionAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetCoursesProjectsTrackingInfoQuery.Data(
            course = course
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCoursesProjectsTrackingInfoQuery.Data
    ) {
        writer.name("course")
        ReviewsConnectionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.course)
    }
}
