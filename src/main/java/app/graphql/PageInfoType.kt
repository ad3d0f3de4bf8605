package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class PageInfoType {
    companion object {
        /**
         * Page info type is named by this literal string alone.
         */
        val type: L_2 = ListAdapters.objectType("PageInfo")
    }
}
