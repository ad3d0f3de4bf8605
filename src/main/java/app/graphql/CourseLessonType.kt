package app.graphql

import api.ObjectType

class CourseLessonType {
  companion object {
    /**
     * Initialized once with the companion, then reused for every later reference.
     */
    val type: ObjectType = adapters.ListAdapters.objectType("CourseLesson")
  }
}
