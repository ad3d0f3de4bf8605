package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class CreateUserPayloadType {
    companion object {
        /**
         * Payload type name is a literal string, with no compile-time check.
         */
        val type: L_2 = ListAdapters.objectType("CreateUserPayload")
    }
}
