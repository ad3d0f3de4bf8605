/*
 * Holds the schema object type CourseTask, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class CourseTaskType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("CourseTask")
  }
}
