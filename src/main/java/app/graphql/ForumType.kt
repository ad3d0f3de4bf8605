package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class ForumType {
    companion object {
        /**
         * The literal string, not the class name, identifies this type.
         */
        val type: L_2 = ListAdapters.objectType("Forum")
    }
}
