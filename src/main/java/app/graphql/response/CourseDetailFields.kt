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
import app.graphql.ast.Field
import app.graphql.ast.Fragment
import app.graphql.ast.Selection
import app.graphql.ast.TypeWrappers

/**
 * Course set with the full curriculum: units, their lessons, each lesson's video and the final
 * project.
 */
internal object CourseDetailFields {

  val imgproxySelections: List<Selection> = listOf(
      Field.Builder("imgproxyUrl", TypeWrappers.list(TypeWrappers.notNull(StringScalarType.type))).build()
  )

  val teacherSelections: List<Selection> = listOf(
      Field.Builder("fullNameOrPermalink", StringScalarType.type).build(),
      Field.Builder("avatarImgproxyUrl", TypeWrappers.list(TypeWrappers.notNull(StringScalarType.type))).build(),
      Field.Builder("id", IdScalarType.type).build()
  )

  val mainCategorySelections: List<Selection> = listOf(
      Field.Builder("id", IdScalarType.type).build()
  )

  /**
   * __typename is requested next to the VideoItem-conditioned fragment, so the response names the
   * concrete type that the fragment's fields belong to.
   */
  val videoItemSelections: List<Selection> = listOf(
      Field.Builder("__typename", TypeWrappers.notNull(StringScalarType.type)).build(),
      Fragment.Builder("VideoItem", listOf("VideoItem"))
          .addSelections(VideoFields.selections)
          .build()
  )

  /**
   * videoItem is nullable, like every field here that is not wrapped in notNull.
   */
  val courseLessonSelections: List<Selection> = listOf(
      Field.Builder("id", IdScalarType.type).build(),
      Field.Builder("title", StringScalarType.type).build(),
      Field.Builder("body", StringScalarType.type).build(),
      Field.Builder("isPublic", BooleanScalarType.type).build(),
      Field.Builder("videoItem", VideoItemType.type).selections(videoItemSelections).build()
  )

  /**
   * Each unit nests its lessons and each lesson its video, so one query returns the whole course
   * tree. The lessons list may be null but holds no null entries.
   */
  val courseUnitSelections: List<Selection> = listOf(
      Field.Builder("id", IdScalarType.type).build(),
      Field.Builder("title", StringScalarType.type).build(),
      Field.Builder("body", StringScalarType.type).build(),
      Field.Builder("courseLessons", TypeWrappers.list(TypeWrappers.notNull(CourseLessonType.type))).selections(courseLessonSelections).build()
  )

  /**
   * Used for the final project's video. It is built through selections() where videoItemSelections
   * uses addSelections().
   */
  val videoItemFinalSelections: List<Selection> = listOf(
      Field.Builder("__typename", TypeWrappers.notNull(StringScalarType.type)).build(),
      Fragment.Builder("VideoItem", listOf("VideoItem"))
          .selections(VideoFields.selections)
          .build()
  )

  val finalProjectSelections: List<Selection> = listOf(
      Field.Builder("id", IdScalarType.type).build(),
      Field.Builder("title", StringScalarType.type).build(),
      Field.Builder("body", StringScalarType.type).build(),
      Field.Builder("videoItem", VideoItemType.type).selections(videoItemFinalSelections).build()
  )

  /**
   * Declared last because its initializer reads every list above, and object properties are
   * assigned in declaration order. "teacher" here uses the short three-field set, not
   * CourseFields.teacherSelections.
   */
  val courseSelections: List<Selection> = listOf(
      Field.Builder("id", IdScalarType.type).build(),
      Field.Builder("title", StringScalarType.type).build(),
      Field.Builder("titleDe", StringScalarType.type).build(),
      Field.Builder("titleEn", StringScalarType.type).build(),
      Field.Builder("titleEs", StringScalarType.type).build(),
      Field.Builder("titlePt", StringScalarType.type).build(),
      Field.Builder("titleFr", StringScalarType.type).build(),
      Field.Builder("titleIt", StringScalarType.type).build(),
      Field.Builder("aasmState", StringScalarType.type).build(),
      Field.Builder("isBasic", BooleanScalarType.type).build(),
      Field.Builder("openUntil", IntScalarType.type).build(),
      Field.Builder("courseLessonsCount", IntScalarType.type).build(),
      Field.Builder("language", StringScalarType.type).build(),
      Field.Builder("availableAudioLanguages", TypeWrappers.list(TypeWrappers.notNull(StringScalarType.type))).build(),
      Field.Builder("overallVideoDuration", IntScalarType.type).build(),
      Field.Builder("cover", AttachmentType.type).selections(imgproxySelections).build(),
      Field.Builder("finalPriceInApp", FloatScalarType.type).build(),
      Field.Builder("teacher", UserType.type).selections(teacherSelections).build(),
      Field.Builder("teacherRole", StringScalarType.type).build(),
      Field.Builder("mainCategory", CategoryType.type).selections(mainCategorySelections).build(),
      Field.Builder("votesUpRate", FloatScalarType.type).build(),
      Field.Builder("votesUpCount", IntScalarType.type).build(),
      Field.Builder("purchasesCount", IntScalarType.type).build(),
      Field.Builder("courseUnits", TypeWrappers.list(TypeWrappers.notNull(CourseUnitType.type))).selections(courseUnitSelections).build(),
      Field.Builder("finalProject", CourseExerciseType.type).selections(finalProjectSelections).build()
  )
}
