package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class VideoItemEdgeType {
    companion object {
        /**
         * The literal name, not the class name, is what objectType receives.
         */
        val type: ObjectType = ListAdapters.objectType("VideoItemEdge")
    }
}
