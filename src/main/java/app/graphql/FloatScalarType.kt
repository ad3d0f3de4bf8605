package app.graphql

import com.apollographql.apollo3.api.CustomScalarType

class FloatScalarType {
    companion object {
        /**
         * Float is paired with kotlin.Float, not kotlin.Double.
         */
        val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
        /** The same type, under the name that the payment schemas and asset selections read. */
        val TYPE: CustomScalarType get() = type
    }
}
