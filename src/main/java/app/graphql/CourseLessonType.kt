/*
 * Holds the schema object type CourseLesson, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class CourseLessonType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("CourseLesson")
  }
}
