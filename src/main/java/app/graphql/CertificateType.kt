package app.graphql

import P3.L_2
import app.adapters.ListAdapters

class CertificateType {
    companion object {
        /**
         * Type name passed literally; the class name has no effect.
         */
        val type: L_2 = ListAdapters.objectType("Certificate")
    }
}
