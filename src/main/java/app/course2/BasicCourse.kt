/*
 * Holds one course as read from a GraphQL response: identity, titles in several languages,
 * purchase and visibility flags, counts, price, and nested cover, category, child-course and
 * teacher objects.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment

/**
 * Only typename and courseTeacherFragment are non-null; every other field may be null.
 */
data class BasicCourse(
  val typename: String,
  val id: String?,
  val title: String?,
  val titleDe: String?,
  val titleEn: String?,
  val titleEs: String?,
  val titlePt: String?,
  val titleFr: String?,
  val titleIt: String?,
  val purchasedByUser: Boolean?,
  val aasmState: String?,
  val isBasic: Boolean?,
  val specialization: Boolean?,
  val guidedProject: Boolean?,
  val openUntil: Int?,
  val directoryHidden: Boolean?,
  val nonPurchaseable: Boolean?,
  val courseLessonsCount: Int?,
  val availableAudioLanguages: List<String?>?,
  val overallVideoDuration: Int?,
  val startsAt: Int?,
  val cover: CourseCover?,
  val finalPriceInApp: Double?,
  val mainCategory: MainCategory?,
  val url: String?,
  val votesUpRate: Double?,
  val votesUpCount: Int?,
  val purchasesCount: Int?,
  val coverColor: String?,
  val language: String?,
  val userAccess: Boolean?,
  val courses: List<CourseNode?>?,
  val teachers: List<Teacher?>?,
  val courseTeacherFragment: CourseTeacherFragment
): Fragment.Data  {
  /**
   * Each child entry pairs its own typename with the child course data.
   */
  data class CourseNode(
    val typename: String,
    val courseChild: CourseChild
  )

  data class CourseCover(
    val imgproxyUrl: List<String?>?,
  )

  data class MainCategory(
    val id: String?,
  )

  /**
   * Both avatar lists and each of their entries may be null.
   */
  data class Teacher(
    val id: String?,
    val avatarUrl: List<String?>?,
    val avatarImgproxyUrl: List<String?>?,
    val fullNameOrPermalink: String?,
    val aboutMe: String?,
    val descriptionMd: String?,
  )
}
