package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class VideoItemConnectionType {
    companion object {
        /**
         * Only the string argument identifies this type; renaming the class changes nothing.
         */
        val type: ObjectType = ListAdapters.objectType("VideoItemConnection")
        /** The same type, under the name that the payment schemas and asset selections read. */
        val TYPE: ObjectType get() = type
    }
}
