package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class PostEdgeType {
    companion object {
        /**
         * Edge type name is a plain string with no compile-time check.
         */
        val type: L_2 = ListAdapters.objectType("PostEdge")
    }
}
