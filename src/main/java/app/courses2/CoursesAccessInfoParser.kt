package app.courses2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2

object CoursesAccessInfoParser : a_2<CoursesAccessInfo> {
    private val RESPONSE_NAMES = listOf("id", "userAccess", "purchasedByUser")

    override fun a(reader: d_2, customScalarAdapters: y_2): CoursesAccessInfo {
        // Keys left unmatched stay null; no field is required.
        var courseId: String? = null
        var userAccess: Boolean? = null
        var purchasedByUser: Boolean? = null
        while (true) {
            // Keys may arrive in any order; each match overwrites its variable, and any other
            // index ends the object.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> courseId = c_2.e.a(reader, customScalarAdapters)
                1 -> userAccess = c_2.h.a(reader, customScalarAdapters)
                2 -> purchasedByUser = c_2.h.a(reader, customScalarAdapters)
                else -> return CoursesAccessInfo(
                    id = courseId,
                    userAccess = userAccess,
                    purchasedByUser = purchasedByUser
                )
            }
        }
    }
}
