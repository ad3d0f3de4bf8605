package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class VoteType {
    companion object {
        /**
         * Type lookup uses this literal string, not the Kotlin class name.
         */
        val type: L_2 = ListAdapters.objectType("Vote")
    }
}
