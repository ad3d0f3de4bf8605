package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class VideoItemType {
    companion object {
        /**
         * Type lookup goes by this literal name, not by the Kotlin class name.
         */
        val type: ObjectType = ListAdapters.objectType("VideoItem")
        /** The same type, under the name that the payment schemas and asset selections read. */
        val TYPE: ObjectType get() = type
    }
}
