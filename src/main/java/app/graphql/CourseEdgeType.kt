/*
 * Holds the schema object type CourseEdge, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class CourseEdgeType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("CourseEdge")
  }
}
