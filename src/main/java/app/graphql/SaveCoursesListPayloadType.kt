/*
 * Holds the schema object type SaveCoursesListPayload, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class SaveCoursesListPayloadType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("SaveCoursesListPayload")
  }
}
