package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class OrderType {
    companion object {
        /**
         * Type name passed literally; renaming the class changes nothing.
         */
        val type: ObjectType = ListAdapters.objectType("Order")
        /** The same type, under the name that the payment schemas and asset selections read. */
        val TYPE: ObjectType get() = type
    }
}
