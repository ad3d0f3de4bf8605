package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class RemoveCourseFromCoursesListPayloadType {
    companion object {
        /**
         * The long payload name must be spelled exactly, since it is a literal.
         */
        val type: L_2 = ListAdapters.objectType("RemoveCourseFromCoursesListPayload")
    }
}
