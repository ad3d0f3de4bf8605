package courses.graphql

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import Xa.q_2

/**
 * Reads and writes only id, the one field in RESPONSE_NAMES.
 */
object MainCategoryAdapter : a_2<CoursesProjectsTrackingInfo.MainCategory> {
    override fun a(reader: d_2, customScalarAdapters: y_2): CoursesProjectsTrackingInfo.MainCategory {
        var _id: String? = null
        while (true) {
            // Any index other than 0 ends the loop, leaving id null if it was never seen.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    _id = c_2.e.a(reader, customScalarAdapters)
                }
                else -> break
            }
        }

        return CoursesProjectsTrackingInfo.MainCategory(
            id = _id
        )
    }

    /**
     * Writes the same single field that a reads.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: CoursesProjectsTrackingInfo.MainCategory) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = q_2.b("id")
}
