package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class ProjectEdgeType {
    companion object {
        /**
         * Edge type name is a plain string; the class name is not used.
         */
        val type: L_2 = ListAdapters.objectType("ProjectEdge")
    }
}
