package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class VideoItemConnectionType {
    companion object {
        /**
         * Only the string argument identifies this type; renaming the class changes nothing.
         */
        val type: ObjectType = ListAdapters.objectType("VideoItemConnection")
    }
}
