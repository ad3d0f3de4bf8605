package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class VideoAssetType {
    companion object {
        /**
         * Type name is a literal string; the class name has no effect.
         */
        val type: ObjectType = ListAdapters.objectType("VideoAsset")
        /** The same type, under the name that the payment schemas and asset selections read. */
        val TYPE: ObjectType get() = type
    }
}
