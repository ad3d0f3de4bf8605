/*
 * Holds the schema object type CourseUnit, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class CourseUnitType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("CourseUnit")
  }
}
