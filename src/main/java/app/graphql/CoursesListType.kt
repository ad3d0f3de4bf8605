/*
 * Exposes the GraphQL object type CoursesList as one shared companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType
import app.adapters.ListAdapters

class CoursesListType {
    companion object {
        val type: ObjectType = ListAdapters.objectType("CoursesList")
    }
}
