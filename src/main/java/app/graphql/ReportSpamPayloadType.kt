package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class ReportSpamPayloadType {
    companion object {
        /**
         * Payload type name is a plain string; typos are not caught at compile time.
         */
        val type: L_2 = ListAdapters.objectType("ReportSpamPayload")
    }
}
