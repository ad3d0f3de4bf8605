package app.graphql

import com.apollographql.apollo3.api.ObjectType

class CourseTaskType {
  companion object {
    /**
     * Created once per class load and returned unchanged on every access.
     */
    val type: ObjectType = adapters.ListAdapters.objectType("CourseTask")
  }
}
