package app.graphql

import com.apollographql.apollo3.api.ObjectType

class SaveCoursesListPayloadType {
  companion object {
    /**
     * A single shared instance; the name literal alone determines what objectType returns.
     */
    val type: ObjectType = adapters.ListAdapters.objectType("SaveCoursesListPayload")
  }
}
