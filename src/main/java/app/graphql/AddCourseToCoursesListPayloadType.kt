package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class AddCourseToCoursesListPayloadType {
    companion object {
        /**
         * Payload type name is a literal string; renaming the class changes nothing.
         */
        val type: L_2 = ListAdapters.objectType("AddCourseToCoursesListPayload")
    }
}
