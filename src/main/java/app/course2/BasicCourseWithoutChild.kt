/*
 * Holds one course's summary as an immutable value that Apollo can carry as fragment data, with
 * nested types for the cover, main category and teachers. Every property is nullable, so a field
 * the response leaves out is simply null and callers must check each one before use.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment.Data as CourseInfoData

data class BasicCourseWithoutChild(
  val id: String?,
  val title: String?,
  val aasmState: String?,
  val isBasic: Boolean?,
  val specialization: Boolean?,
  val guidedProject: Boolean?,
  val openUntil: Int?,
  val openForPlusV2Until: Int?,
  val coverColor: String?,
  val directoryHidden: Boolean?,
  val nonPurchaseable: Boolean?,
  val courseLessonsCount: Int?,
  val availableAudioLanguages: List<String>?,
  val overallVideoDuration: Int?,
  val publishedAt: Int?,
  val startsAt: Int?,
  val language: String?,
  val cover: Cover?,
  val finalPriceInApp: Double?,
  val teacherRole: String?,
  val teacher: Teacher?,
  val teachers: List<Teacher1>?,
  val mainCategory: MainCategory?,
  val votesUpRate: Double?,
  val votesUpCount: Int?,
  val purchasesCount: Int?
) : CourseInfoData {
  data class Cover(
    val imgproxyUrl: List<String>?
  )

  data class MainCategory(
    val id: String?
  )

  data class Teacher(
    val aboutMe: String?,
    val fullNameOrPermalink: String?,
    val avatarImgproxyUrl: List<String>?,
    val id: String?
  )

  /**
   * Teacher1 adds avatarUrl and descriptionMd to Teacher's fields; the teachers list holds these,
   * while teacher holds a single Teacher.
   */
  data class Teacher1(
    val id: String?,
    val avatarUrl: List<String>?,
    val avatarImgproxyUrl: List<String>?,
    val fullNameOrPermalink: String?,
    val aboutMe: String?,
    val descriptionMd: String?
  )
}
