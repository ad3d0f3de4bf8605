package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class VideoItemEdgeType {
    companion object {
        /**
         * The literal name, not the class name, is what objectType receives.
         */
        val type: L_2 = ListAdapters.objectType("VideoItemEdge")
    }
}
