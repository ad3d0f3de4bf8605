package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class PostType {
    companion object {
        /**
         * The literal name is what objectType receives; keep it exact.
         */
        val type: L_2 = ListAdapters.objectType("Post")
    }
}
