package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class RedeemCourseGiftPayloadType {
    companion object {
        /**
         * Payload type name is a literal with no compile-time check.
         */
        val type: ObjectType = ListAdapters.objectType("RedeemCourseGiftPayload")
        /** The same type, under the name that the payment schemas and asset selections read. */
        val TYPE: ObjectType get() = type
    }
}
