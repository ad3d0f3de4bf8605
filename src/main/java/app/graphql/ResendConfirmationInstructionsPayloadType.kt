package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class ResendConfirmationInstructionsPayloadType {
    companion object {
        /**
         * The long payload name is a literal and must stay exactly as written.
         */
        val type: L_2 = ListAdapters.objectType("ResendConfirmationInstructionsPayload")
    }
}
