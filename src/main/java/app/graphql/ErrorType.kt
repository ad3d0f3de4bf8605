package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class ErrorType {
    companion object {
        /**
         * Name passed is "Error"; the class name does not affect it.
         */
        val type: L_2 = ListAdapters.objectType("Error")
    }
}
