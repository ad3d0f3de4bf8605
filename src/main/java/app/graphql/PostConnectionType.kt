package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class PostConnectionType {
    companion object {
        /**
         * Connection type name given literally and matched by exact spelling.
         */
        val type: L_2 = ListAdapters.objectType("PostConnection")
    }
}
