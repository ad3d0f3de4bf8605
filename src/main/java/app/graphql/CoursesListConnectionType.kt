package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class CoursesListConnectionType {
    companion object {
        /**
         * Connection type name given as a literal; keep it spelled as the schema does.
         */
        val type: L_2 = ListAdapters.objectType("CoursesListConnection")
    }
}
