package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class VideoItemSubtitleType {
    companion object {
        /**
         * Name given as a literal string; the class name plays no part.
         */
        val type: L_2 = ListAdapters.objectType("VideoItemSubtitle")
    }
}
