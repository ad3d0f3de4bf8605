/*
 * Exposes the GraphQL object type Attachment as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class AttachmentType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("Attachment")
    }
}
