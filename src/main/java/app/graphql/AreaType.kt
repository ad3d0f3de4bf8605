package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class AreaType {
    companion object {
        /**
         * The literal name is what objectType receives, not the class name.
         */
        val type: L_2 = ListAdapters.objectType("Area")
    }
}
