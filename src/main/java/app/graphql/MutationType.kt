package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class MutationType {
    companion object {
        /**
         * Root mutation type is named here by a literal string.
         */
        val type: L_2 = ListAdapters.objectType("Mutation")
    }
}
