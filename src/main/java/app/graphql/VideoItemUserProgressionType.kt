package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class VideoItemUserProgressionType {
    companion object {
        /**
         * Type name is passed literally; renaming the class leaves it unchanged.
         */
        val type: L_2 = ListAdapters.objectType("VideoItemUserProgression")
    }
}
