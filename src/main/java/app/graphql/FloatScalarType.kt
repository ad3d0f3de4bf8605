package app.graphql

import com.apollographql.apollo3.api.CustomScalarType

class FloatScalarType {
    companion object {
        /**
         * Float is paired with kotlin.Float, not kotlin.Double.
         */
        val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
    }
}
