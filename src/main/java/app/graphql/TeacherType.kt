/*
 * Holds the schema object type Teacher, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class TeacherType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("Teacher")
  }
}
