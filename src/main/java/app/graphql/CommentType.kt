package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class CommentType {
    companion object {
        /**
         * Type name given literally and matched by exact spelling.
         */
        val type: L_2 = ListAdapters.objectType("Comment")
    }
}
