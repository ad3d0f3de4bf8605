package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class DestroyPostPayloadType {
    companion object {
        /**
         * Payload type name is a plain string and must stay exactly as written.
         */
        val type: L_2 = ListAdapters.objectType("DestroyPostPayload")
    }
}
