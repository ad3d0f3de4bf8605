/*
 * Exposes the GraphQL object type DestroyCoursesListPayload as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class DestroyCoursesListPayloadType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("DestroyCoursesListPayload")
    }
}
