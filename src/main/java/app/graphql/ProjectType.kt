package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class ProjectType {
    companion object {
        /**
         * Only this literal string identifies the type; keep its spelling.
         */
        val type: L_2 = ListAdapters.objectType("Project")
    }
}
