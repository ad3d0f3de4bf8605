package app.graphql

import com.apollographql.apollo3.api.CustomScalarType

class BooleanScalarType {
    companion object {
        /**
         * Schema scalar name paired with its Kotlin type, given as a string.
         */
        val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
        /** The same type, under the name that the payment schemas and asset selections read. */
        val TYPE: CustomScalarType get() = type
    }
}
