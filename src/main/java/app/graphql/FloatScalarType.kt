package app.graphql

import P3.z_2

class FloatScalarType {
    companion object {
        /**
         * Float is paired with kotlin.Float, not kotlin.Double.
         */
        val type: z_2 = z_2("Float", "kotlin.Float")
    }
}
