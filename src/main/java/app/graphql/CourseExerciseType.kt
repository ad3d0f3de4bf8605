/*
 * Holds the schema object type CourseExercise, created once by ListAdapters.objectType.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

class CourseExerciseType {
  companion object {
    val type: ObjectType = app.adapters.ListAdapters.objectType("CourseExercise")
  }
}
