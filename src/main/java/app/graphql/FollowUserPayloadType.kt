package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class FollowUserPayloadType {
    companion object {
        /**
         * Payload type name given literally; a typo is not caught at compile time.
         */
        val type: L_2 = ListAdapters.objectType("FollowUserPayload")
    }
}
