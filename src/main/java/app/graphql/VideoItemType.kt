package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class VideoItemType {
    companion object {
        /**
         * Type lookup goes by this literal name, not by the Kotlin class name.
         */
        val type: L_2 = ListAdapters.objectType("VideoItem")
    }
}
