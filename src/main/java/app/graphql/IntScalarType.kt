package app.graphql

import P3.z_2

class IntScalarType {
    companion object {
        /**
         * Int is paired with kotlin.Int, so values are limited to its 32-bit range.
         */
        val type: z_2 = z_2("Int", "kotlin.Int")
    }
}
