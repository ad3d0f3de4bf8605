package app.graphql

import P3.z_2

class StringScalarType {
    companion object {
        /**
         * String scalar paired with the Kotlin class name, written as a string.
         */
        val type: z_2 = z_2("String", "kotlin.String")
    }
}
