package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class VideoItemEdgeType {
    companion object {
        /**
         * The literal name, not the class name, is what objectType receives.
         */
        val type: ObjectType = ListAdapters.objectType("VideoItemEdge")
        /** The same type, under the name that the payment schemas and asset selections read. */
        val TYPE: ObjectType get() = type
    }
}
