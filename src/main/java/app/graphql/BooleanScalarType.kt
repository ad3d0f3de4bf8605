package app.graphql

import P3.z_2

class BooleanScalarType {
    companion object {
        /**
         * Schema scalar name paired with its Kotlin type, given as a string.
         */
        val type: z_2 = z_2("Boolean", "kotlin.Boolean")
    }
}
