/*
 * Exposes the GraphQL object type Certificate as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class CertificateType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("Certificate")
    }
}
