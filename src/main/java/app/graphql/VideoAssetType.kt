package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class VideoAssetType {
    companion object {
        /**
         * Type name is a literal string; the class name has no effect.
         */
        val type: L_2 = ListAdapters.objectType("VideoAsset")
    }
}
