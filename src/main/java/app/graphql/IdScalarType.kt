package app.graphql

import P3.z_2

class IdScalarType {
    companion object {
        /**
         * ID values are carried as kotlin.String, never as a number.
         */
        val type: z_2 = z_2("ID", "kotlin.String")
    }
}
