package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class CategoryType {
    companion object {
        /**
         * The string, not the Kotlin class name, is passed to objectType.
         */
        val type: L_2 = ListAdapters.objectType("Category")
    }
}
