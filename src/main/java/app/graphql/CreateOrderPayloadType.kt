package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class CreateOrderPayloadType {
    companion object {
        /**
         * Payload type name is a plain string; a typo is not caught at compile time.
         */
        val type: ObjectType = ListAdapters.objectType("CreateOrderPayload")
        /** The same type, under the name that the payment schemas and asset selections read. */
        val TYPE: ObjectType get() = type
    }
}
