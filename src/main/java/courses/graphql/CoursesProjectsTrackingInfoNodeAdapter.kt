package courses.graphql

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import Xa.q_2

object CoursesProjectsTrackingInfoNodeAdapter : a_2<CoursesProjectsTrackingInfoConnection.Node> {
    override fun a(reader: d_2, customScalarAdapters: y_2): CoursesProjectsTrackingInfoConnection.Node {
        var _typename: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> _typename = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment is read from the start of the same object
        reader.t()
        // The fragment's fields sit in the same object as __typename, so Node carries them without
        // a nested wrapper.
        val _coursesProjectsTrackingInfo = CoursesProjectsTrackingInfoAdapter.fromJson(reader, customScalarAdapters)
        return CoursesProjectsTrackingInfoConnection.Node(
            __typename = _typename!!,
            coursesProjectsTrackingInfo = _coursesProjectsTrackingInfo
        )
    }

    /**
     * Writes the fragment fields flat beside __typename. mainCategory goes through the same
     * MainCategoryAdapter wrapping that the reader uses.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: CoursesProjectsTrackingInfoConnection.Node) {
        writer.V0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)
        CoursesProjectsTrackingInfoAdapter.RESPONSE_NAMES
        val coursesProjectsTrackingInfo = value.coursesProjectsTrackingInfo
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, coursesProjectsTrackingInfo.id)
        writer.V0("mainCategory")
        c_2.a(c_2.b(MainCategoryAdapter, false)).b(writer, customScalarAdapters, coursesProjectsTrackingInfo.mainCategory)
        writer.V0("isBasic")
        c_2.h.b(writer, customScalarAdapters, coursesProjectsTrackingInfo.isBasic)
    }

    val RESPONSE_NAMES: List<String> = q_2.b("__typename")
}
