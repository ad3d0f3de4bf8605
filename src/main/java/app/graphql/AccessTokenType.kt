package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class AccessTokenType {
    companion object {
        /**
         * Type name passed literally; the class name plays no part.
         */
        val type: L_2 = ListAdapters.objectType("AccessToken")
    }
}
