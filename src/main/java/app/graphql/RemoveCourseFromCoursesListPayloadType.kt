/*
 * Exposes the GraphQL object type RemoveCourseFromCoursesListPayload as one shared companion
 * value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class RemoveCourseFromCoursesListPayloadType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("RemoveCourseFromCoursesListPayload")
    }
}
