/*
 * Converts the course object of GetCoursesProjectsTrackingInfoQuery between JSON and Course2.
 * Reading makes two passes over the same object: first for __typename, then, after a rewind, over
 * the whole object again through CoursesProjectsTrackingInfoConnectionAdapter. Writing emits
 * __typename and then the connection's nodes list. The rewind needs a buffered reader, which
 * CourseWrapperAdapter supplies with obj(true).
 */
package course.graphql.adapters

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.course.GetCoursesProjectsTrackingInfoQuery
import courses.graphql.CoursesProjectsTrackingInfoConnectionAdapter
import courses.graphql.CoursesProjectsTrackingInfoNodeAdapter

object ReviewsConnectionAdapter : Adapter<GetCoursesProjectsTrackingInfoQuery.Course2> {
    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetCoursesProjectsTrackingInfoQuery.Course2 {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Returns the reader to the start of the object, so the connection adapter reads it from
        // its first field rather than from where the loop above stopped.
        reader.rewind()
        val connection = CoursesProjectsTrackingInfoConnectionAdapter.fromJson(reader, customScalarAdapters)

        return GetCoursesProjectsTrackingInfoQuery.Course2(
            __typename = __typename!!,
            coursesProjectsTrackingInfoConnection = connection
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCoursesProjectsTrackingInfoQuery.Course2
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        run {
            val value = value.coursesProjectsTrackingInfoConnection
            writer.name("nodes")
            // Both the list and each node in it may be null, and each non-null node is written as
            // an object.
            CoursesProjectsTrackingInfoNodeAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
        }
    }
}
