/*
 * Builds the selection tree for a course detail, nested down to each lesson's video along the path
 * course, courseUnits, courseLessons, videoItem, with a second branch through finalProject to its
 * videoItem. Video fields come from VideoFields.selections through a fragment on VideoItem, paired
 * with __typename so the fragment's type condition can be matched. As in the other files, each
 * list is declared above the list that uses it, because object properties are assigned in source
 * order.
 */
package app.graphql.response

import app.graphql.AttachmentType
import app.graphql.BooleanScalarType
import app.graphql.CategoryType
import app.graphql.CourseExerciseType
import app.graphql.CourseLessonType
import app.graphql.CourseUnitType
import app.graphql.FloatScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.UserType
import app.graphql.VideoItemType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

internal object CourseDetailFields {

  /**
   * Same single-field shape as CourseCardFields.imgproxySelections, kept as a separate copy in
   * this object.
   */
  val imgproxySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("imgproxyUrl", StringScalarType.type.notNull().list()).build()
  )

  /**
   * Smaller teacher selection than the card's version: only fullNameOrPermalink, avatarImgproxyUrl
   * and id.
   */
  val teacherSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
      CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
      CompiledField.Builder("id", IdScalarType.type).build()
  )

  val mainCategorySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", IdScalarType.type).build()
  )

  /**
   * __typename is requested beside the fragment because the fragment's possible types, here only
   * "VideoItem", are checked against the typename returned. This list is built with addSelections.
   */
  val videoItemSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
      CompiledFragment.Builder("VideoItem", listOf("VideoItem"))
          .addSelections(VideoFields.selections)
          .build()
  )

  /**
   * Each lesson has id, title, body and isPublic, and reads its video through videoItemSelections.
   */
  val courseLessonSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", IdScalarType.type).build(),
      CompiledField.Builder("title", StringScalarType.type).build(),
      CompiledField.Builder("body", StringScalarType.type).build(),
      CompiledField.Builder("isPublic", BooleanScalarType.type).build(),
      CompiledField.Builder("videoItem", VideoItemType.type).selections(videoItemSelections).build()
  )

  /**
   * courseLessons is a nullable list of non-null lessons, so a unit can come back with null or an
   * empty list for its lessons.
   */
  val courseUnitSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", IdScalarType.type).build(),
      CompiledField.Builder("title", StringScalarType.type).build(),
      CompiledField.Builder("body", StringScalarType.type).build(),
      CompiledField.Builder("courseLessons", CourseLessonType.type.notNull().list()).selections(courseLessonSelections).build()
  )

  /**
   * Same shape as videoItemSelections, but built with .selections(...) rather than
   * .addSelections(...). It serves the video of the final project.
   */
  val videoItemFinalSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
      CompiledFragment.Builder("VideoItem", listOf("VideoItem"))
          .selections(VideoFields.selections)
          .build()
  )

  /**
   * The final project, of type CourseExerciseType, has id, title and body like a lesson, but no
   * isPublic field.
   */
  val finalProjectSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", IdScalarType.type).build(),
      CompiledField.Builder("title", StringScalarType.type).build(),
      CompiledField.Builder("body", StringScalarType.type).build(),
      CompiledField.Builder("videoItem", VideoItemType.type).selections(videoItemFinalSelections).build()
  )

  /**
   * Root list for the detail view: the plain title plus titleDe, titleEn, titleEs, titlePt,
   * titleFr and titleIt, then the cover, a single teacher, the category, vote and purchase counts,
   * the unit tree and the final project. Unlike CourseCardFields.courseSelections it has no
   * teachers list.
   */
  val courseSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", IdScalarType.type).build(),
      CompiledField.Builder("title", StringScalarType.type).build(),
      CompiledField.Builder("titleDe", StringScalarType.type).build(),
      CompiledField.Builder("titleEn", StringScalarType.type).build(),
      CompiledField.Builder("titleEs", StringScalarType.type).build(),
      CompiledField.Builder("titlePt", StringScalarType.type).build(),
      CompiledField.Builder("titleFr", StringScalarType.type).build(),
      CompiledField.Builder("titleIt", StringScalarType.type).build(),
      CompiledField.Builder("aasmState", StringScalarType.type).build(),
      CompiledField.Builder("isBasic", BooleanScalarType.type).build(),
      CompiledField.Builder("openUntil", IntScalarType.type).build(),
      CompiledField.Builder("courseLessonsCount", IntScalarType.type).build(),
      CompiledField.Builder("language", StringScalarType.type).build(),
      CompiledField.Builder("availableAudioLanguages", StringScalarType.type.notNull().list()).build(),
      CompiledField.Builder("overallVideoDuration", IntScalarType.type).build(),
      CompiledField.Builder("cover", AttachmentType.type).selections(imgproxySelections).build(),
      CompiledField.Builder("finalPriceInApp", FloatScalarType.type).build(),
      CompiledField.Builder("teacher", UserType.type).selections(teacherSelections).build(),
      CompiledField.Builder("teacherRole", StringScalarType.type).build(),
      CompiledField.Builder("mainCategory", CategoryType.type).selections(mainCategorySelections).build(),
      CompiledField.Builder("votesUpRate", FloatScalarType.type).build(),
      CompiledField.Builder("votesUpCount", IntScalarType.type).build(),
      CompiledField.Builder("purchasesCount", IntScalarType.type).build(),
      CompiledField.Builder("courseUnits", CourseUnitType.type.notNull().list()).selections(courseUnitSelections).build(),
      CompiledField.Builder("finalProject", CourseExerciseType.type).selections(finalProjectSelections).build()
  )
}
