/*
 * Holds the schema object type Course, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class CourseType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("Course")
  }
}
