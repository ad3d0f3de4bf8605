package app.graphql.response

import app.graphql.AttachmentType
import app.graphql.BooleanScalarType
import app.graphql.CategoryType
import app.graphql.FloatScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.TeacherType
import app.graphql.UserType
import app.graphql.ast.Field
import app.graphql.ast.Selection
import app.graphql.ast.TypeWrappers

/**
 * Flatter course set than the detail one: no per-language titles, units or nested courses, but it
 * adds openForPlusV2Until, publishedAt and a single teacher.
 */
internal object CourseCardFields {

  val imgproxySelections: List<Selection> = listOf(
      Field.Builder("imgproxyUrl", TypeWrappers.list(TypeWrappers.notNull(StringScalarType.type))).build()
  )

  /**
   * Used for the single "teacher" user field. It is a subset of teacherSelections, without
   * avatarUrl and descriptionMd.
   */
  val courseCardSelections: List<Selection> = listOf(
      Field.Builder("aboutMe", StringScalarType.type).build(),
      Field.Builder("fullNameOrPermalink", StringScalarType.type).build(),
      Field.Builder("avatarImgproxyUrl", TypeWrappers.list(TypeWrappers.notNull(StringScalarType.type))).build(),
      Field.Builder("id", IdScalarType.type).build()
  )

  /**
   * Same fields as CourseFields.teacherSelections but a separate list, so the card and detail sets
   * can change independently.
   */
  val teacherSelections: List<Selection> = listOf(
      Field.Builder("id", IdScalarType.type).build(),
      Field.Builder("avatarUrl", TypeWrappers.list(TypeWrappers.notNull(StringScalarType.type))).build(),
      Field.Builder("avatarImgproxyUrl", TypeWrappers.list(TypeWrappers.notNull(StringScalarType.type))).build(),
      Field.Builder("fullNameOrPermalink", StringScalarType.type).build(),
      Field.Builder("aboutMe", StringScalarType.type).build(),
      Field.Builder("descriptionMd", StringScalarType.type).build()
  )

  /**
   * Selects only the category id.
   */
  val mainCategorySelections: List<Selection> = listOf(
      Field.Builder("id", IdScalarType.type).build()
  )

  /**
   * Declared last because its initializer reads the four lists above; placed higher, those
   * references would still be null when it is built. Both "teacher" and "teachers" are requested,
   * each with its own field set.
   */
  val courseSelections: List<Selection> = listOf(
      Field.Builder("id", IdScalarType.type).build(),
      Field.Builder("title", StringScalarType.type).build(),
      Field.Builder("aasmState", StringScalarType.type).build(),
      Field.Builder("isBasic", BooleanScalarType.type).build(),
      Field.Builder("specialization", BooleanScalarType.type).build(),
      Field.Builder("guidedProject", BooleanScalarType.type).build(),
      Field.Builder("openUntil", IntScalarType.type).build(),
      Field.Builder("openForPlusV2Until", IntScalarType.type).build(),
      Field.Builder("coverColor", StringScalarType.type).build(),
      Field.Builder("directoryHidden", BooleanScalarType.type).build(),
      Field.Builder("nonPurchaseable", BooleanScalarType.type).build(),
      Field.Builder("courseLessonsCount", IntScalarType.type).build(),
      Field.Builder("availableAudioLanguages", TypeWrappers.list(TypeWrappers.notNull(StringScalarType.type))).build(),
      Field.Builder("overallVideoDuration", IntScalarType.type).build(),
      Field.Builder("publishedAt", IntScalarType.type).build(),
      Field.Builder("startsAt", IntScalarType.type).build(),
      Field.Builder("language", StringScalarType.type).build(),
      Field.Builder("cover", AttachmentType.type).selections(imgproxySelections).build(),
      Field.Builder("finalPriceInApp", FloatScalarType.type).build(),
      Field.Builder("teacherRole", StringScalarType.type).build(),
      Field.Builder("teacher", UserType.type).selections(courseCardSelections).build(),
      Field.Builder("teachers", TypeWrappers.list(TypeWrappers.notNull(TeacherType.type))).selections(teacherSelections).build(),
      Field.Builder("mainCategory", CategoryType.type).selections(mainCategorySelections).build(),
      Field.Builder("votesUpRate", FloatScalarType.type).build(),
      Field.Builder("votesUpCount", IntScalarType.type).build(),
      Field.Builder("purchasesCount", IntScalarType.type).build()
  )
}
