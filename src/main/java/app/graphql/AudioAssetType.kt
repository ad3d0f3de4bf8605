package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class AudioAssetType {
    companion object {
        /**
         * Only this string identifies the type; keep its spelling exact.
         */
        val type: L_2 = ListAdapters.objectType("AudioAsset")
    }
}
