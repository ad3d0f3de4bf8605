package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class ChangeUserPasswordPayloadType {
    companion object {
        /**
         * Only the literal string names this payload type.
         */
        val type: L_2 = ListAdapters.objectType("ChangeUserPasswordPayload")
    }
}
