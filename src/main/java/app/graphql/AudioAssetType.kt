package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class AudioAssetType {
    companion object {
        /**
         * Only this string identifies the type; keep its spelling exact.
         */
        val type: ObjectType = ListAdapters.objectType("AudioAsset")
        /** The same type, under the name that the payment schemas and asset selections read. */
        val TYPE: ObjectType get() = type
    }
}
