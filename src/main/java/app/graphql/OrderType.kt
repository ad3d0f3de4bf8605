package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class OrderType {
    companion object {
        /**
         * Type name passed literally; renaming the class changes nothing.
         */
        val type: L_2 = ListAdapters.objectType("Order")
    }
}
