package app.course2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * A node is written flat: __typename first, then the CourseTrackingInfo fields, with no nested
 * object.
 */
object NodeAdapter : a_2<CourseTrackingInfoConnection.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: d_2, customScalarAdapters: y_2): CourseTrackingInfoConnection.Node {
        var typename: String? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // The cast throws ClassCastException if the value read is not a String.
                0 -> typename = c_2.a.a(reader, customScalarAdapters) as String
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.t()
        val courseTrackingInfo = CourseFragmentAdapter2.a(reader, customScalarAdapters)
        // typename!! throws NullPointerException when the object had no "__typename".
        return CourseTrackingInfoConnection.Node(
                typename = typename!!,
                courseTrackingInfo = courseTrackingInfo
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: CourseTrackingInfoConnection.Node) {
        writer.V0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)

        // The fragment's fields are written inline after __typename
        val courseTrackingInfo = value.courseTrackingInfo
        // These names follow CourseTrackingInfo's fields. On read, a() hands the same object to
        // CourseFragmentAdapter2.
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, courseTrackingInfo.id)

        writer.V0("mainCategory")
        c_2.a(c_2.b(MainCategoryAdapter, false)).b(writer, customScalarAdapters, courseTrackingInfo.mainCategory)

        writer.V0("isBasic")
        c_2.h.b(writer, customScalarAdapters, courseTrackingInfo.isBasic)

        writer.V0("purchasedByUser")
        c_2.h.b(writer, customScalarAdapters, courseTrackingInfo.purchasedByUser)
    }
}
