package app.graphql

import com.apollographql.apollo3.api.CustomScalarType

class IntScalarType {
    companion object {
        /**
         * Int is paired with kotlin.Int, so values are limited to its 32-bit range.
         */
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
        /** The same type, under the name that the payment schemas and asset selections read. */
        val TYPE: CustomScalarType get() = type
    }
}
