package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class RedeemCourseGiftPayloadType {
    companion object {
        /**
         * Payload type name is a literal with no compile-time check.
         */
        val type: ObjectType = ListAdapters.objectType("RedeemCourseGiftPayload")
    }
}
