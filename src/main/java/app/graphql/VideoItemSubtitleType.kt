package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class VideoItemSubtitleType {
    companion object {
        /**
         * Name given as a literal string; the class name plays no part.
         */
        val type: ObjectType = ListAdapters.objectType("VideoItemSubtitle")
        /** The same type, under the name that the payment schemas and asset selections read. */
        val TYPE: ObjectType get() = type
    }
}
