package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class CoursesListType {
    companion object {
        /**
         * Name passed to objectType is matched by string, so spelling must stay exact.
         */
        val type: L_2 = ListAdapters.objectType("CoursesList")
    }
}
