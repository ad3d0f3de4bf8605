package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class VideoItemConnectionType {
    companion object {
        /**
         * Only the string argument identifies this type; renaming the class changes nothing.
         */
        val type: L_2 = ListAdapters.objectType("VideoItemConnection")
    }
}
