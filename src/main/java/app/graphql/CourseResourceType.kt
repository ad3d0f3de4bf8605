/*
 * Holds the schema object type CourseResource, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class CourseResourceType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("CourseResource")
  }
}
