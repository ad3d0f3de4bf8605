package app.graphql

import com.apollographql.apollo3.api.CustomScalarType

class StringScalarType {
    companion object {
        /**
         * String scalar paired with the Kotlin class name, written as a string.
         */
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
        /** The same type, under the name that the payment schemas and asset selections read. */
        val TYPE: CustomScalarType get() = type
    }
}
