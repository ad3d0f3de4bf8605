package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class DestroyCoursesListPayloadType {
    companion object {
        /**
         * Name given literally; the class name is not passed to objectType.
         */
        val type: L_2 = ListAdapters.objectType("DestroyCoursesListPayload")
    }
}
