/*
 * Holds the schema object type CourseFile, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class CourseFileType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("CourseFile")
  }
}
