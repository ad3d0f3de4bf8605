package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class RedeemCourseGiftPayloadType {
    companion object {
        /**
         * Payload type name is a literal with no compile-time check.
         */
        val type: L_2 = ListAdapters.objectType("RedeemCourseGiftPayload")
    }
}
