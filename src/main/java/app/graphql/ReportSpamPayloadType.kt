/*
 * Exposes the GraphQL object type ReportSpamPayload as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class ReportSpamPayloadType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("ReportSpamPayload")
    }
}
