package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class AttachmentType {
    companion object {
        /**
         * Type name passed literally and must match exactly as written.
         */
        val type: L_2 = ListAdapters.objectType("Attachment")
    }
}
