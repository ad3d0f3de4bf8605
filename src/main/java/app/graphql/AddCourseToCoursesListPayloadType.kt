/*
 * Exposes the GraphQL object type AddCourseToCoursesListPayload as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class AddCourseToCoursesListPayloadType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("AddCourseToCoursesListPayload")
    }
}
