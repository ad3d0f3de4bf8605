package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class CreatePostPayloadType {
    companion object {
        /**
         * The string alone names this payload type; keep its spelling exact.
         */
        val type: L_2 = ListAdapters.objectType("CreatePostPayload")
    }
}
