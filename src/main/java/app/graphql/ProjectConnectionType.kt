package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class ProjectConnectionType {
    companion object {
        /**
         * Connection type name is passed as an exact literal.
         */
        val type: L_2 = ListAdapters.objectType("ProjectConnection")
    }
}
