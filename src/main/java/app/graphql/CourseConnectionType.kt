/*
 * Holds the schema object type CourseConnection, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class CourseConnectionType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("CourseConnection")
  }
}
