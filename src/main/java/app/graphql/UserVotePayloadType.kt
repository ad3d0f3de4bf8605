package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class UserVotePayloadType {
    companion object {
        /**
         * The string is the only link to the schema; renaming the class changes nothing.
         */
        val type: L_2 = ListAdapters.objectType("UserVotePayload")
    }
}
