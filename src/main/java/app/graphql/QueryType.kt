package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class QueryType {
    companion object {
        /**
         * Root query type is named here by a literal string.
         */
        val type: L_2 = ListAdapters.objectType("Query")
    }
}
