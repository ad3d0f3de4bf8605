package app.graphql

import com.apollographql.apollo3.api.CustomScalarType

class IdScalarType {
    companion object {
        /**
         * ID values are carried as kotlin.String, never as a number.
         */
        val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
        /** The same type, under the name that the payment schemas and asset selections read. */
        val TYPE: CustomScalarType get() = type
    }
}
