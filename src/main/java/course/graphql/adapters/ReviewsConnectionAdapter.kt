package course.graphql.adapters

import Gh.b_2
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.course.GetCoursesProjectsTrackingInfoQuery
import courses.graphql.CoursesProjectsTrackingInfoConnectionAdapter
import courses.graphql.CoursesProjectsTrackingInfoNodeAdapter

object ReviewsConnectionAdapter : a_2<GetCoursesProjectsTrackingInfoQuery.Course2> {
    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun a(
        reader: d_2,
        customScalarAdapters: y_2
    ): GetCoursesProjectsTrackingInfoQuery.Course2 {
        var __typename: String? = null
        // Only __typename is taken here, and the loop ends on any result other than 0.
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // CoursesProjectsTrackingInfoConnectionAdapter reads from this reader right after the
        // call, so the two steps must stay in this order.
        reader.t()
        val connection = CoursesProjectsTrackingInfoConnectionAdapter.fromJson(reader, customScalarAdapters)

        // The !! on __typename throws if that field was absent from the response.
        return GetCoursesProjectsTrackingInfoQuery.Course2(
            __typename = __typename!!,
            connection = connection
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: GetCoursesProjectsTrackingInfoQuery.Course2
    ) {
        writer.V0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)
        run {
            val value = value.connection
            // The connection goes out as a "nodes" list, each element through
            // CoursesProjectsTrackingInfoNodeAdapter.
            writer.V0("nodes")
            b_2.e(c_2.a(c_2.b(CoursesProjectsTrackingInfoNodeAdapter, true))).b(writer, customScalarAdapters, value.nodes)
        }
    }
}
