package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class CoursesListEdgeType {
    companion object {
        /**
         * Edge type name is passed literally and must stay exactly as written.
         */
        val type: L_2 = ListAdapters.objectType("CoursesListEdge")
    }
}
