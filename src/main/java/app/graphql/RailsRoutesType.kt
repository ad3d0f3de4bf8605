package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class RailsRoutesType {
    companion object {
        /**
         * Type name given as a literal; renaming the class changes nothing.
         */
        val type: L_2 = ListAdapters.objectType("RailsRoutes")
    }
}
