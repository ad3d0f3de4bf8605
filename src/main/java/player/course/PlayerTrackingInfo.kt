/*
 * Models a course's tracking data, with every field nullable and the category, units and lessons
 * as nested data classes. It shares the CourseInfoData type with the connection model.
 */
package player.course

import graphql.Data.CourseInfoData

data class PlayerTrackingInfo(
  val id: String?,
  val mainCategory: PlayerTrackingInfo.MainCategory?,
  val isBasic: Boolean?,
  val courseUnits: List<PlayerTrackingInfo.CourseUnit>?,
  val availableAudioLanguages: List<String>?,
  val purchasedByUser: Boolean?
) : CourseInfoData {
  data class MainCategory(
    val id: String?
  )
  data class CourseUnit(
    val id: String?,
    val courseLessons: List<PlayerTrackingInfo.CourseLesson>?
  )
  data class CourseLesson(
    val id: String?
  )
}
