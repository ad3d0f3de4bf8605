package app.graphql.response

import app.graphql.AttachmentType
import app.graphql.BooleanScalarType
import app.graphql.CategoryType
import app.graphql.CourseType
import app.graphql.FloatScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.TeacherType
import app.graphql.ast.Field
import app.graphql.ast.Fragment
import app.graphql.ast.Selection
import app.graphql.ast.TypeWrappers

/**
 * Selection sets for a course and its related courses, teachers and category. Property
 * initializers run top to bottom on first use of the object, so each list must be declared above
 * any list that includes it.
 */
internal object CourseFields {

  /**
   * A separate list from the same-named ones in the other objects, so editing it changes only this
   * object's sets.
   */
  val imgproxySelections: List<Selection> = listOf(
      Field.Builder("imgproxyUrl", TypeWrappers.list(TypeWrappers.notNull(StringScalarType.type))).build()
  )

  val idSelections: List<Selection> = listOf(
      Field.Builder("id", IdScalarType.type).build()
  )

  /**
   * Selection for the nested "courses" field. It cannot include courseDetailSelections, which is
   * built after it and refers to it, so a nested course gets the CourseDetailFields set and nests
   * no further courses.
   */
  val courseSelections: List<Selection> = listOf(
      Field.Builder("__typename", TypeWrappers.notNull(StringScalarType.type)).build(),
      Fragment.Builder("Course", listOf("Course"))
          .addSelections(CourseDetailFields.courseSelections)
          .build()
  )

  val teacherSelections: List<Selection> = listOf(
      Field.Builder("id", IdScalarType.type).build(),
      Field.Builder("avatarUrl", TypeWrappers.list(TypeWrappers.notNull(StringScalarType.type))).build(),
      Field.Builder("avatarImgproxyUrl", TypeWrappers.list(TypeWrappers.notNull(StringScalarType.type))).build(),
      Field.Builder("fullNameOrPermalink", StringScalarType.type).build(),
      Field.Builder("aboutMe", StringScalarType.type).build(),
      Field.Builder("descriptionMd", StringScalarType.type).build()
  )

  /**
   * Fields not wrapped in notNull may come back null. The list fields are nullable lists of
   * non-null items, so a list is either absent or holds no null entries. Every object-typed field
   * carries its own sub-selection, as GraphQL requires for non-leaf fields.
   */
  val courseDetailSelections: List<Selection> = listOf(
      Field.Builder("__typename", TypeWrappers.notNull(StringScalarType.type)).build(),
      Field.Builder("id", IdScalarType.type).build(),
      Field.Builder("title", StringScalarType.type).build(),
      Field.Builder("titleDe", StringScalarType.type).build(),
      Field.Builder("titleEn", StringScalarType.type).build(),
      Field.Builder("titleEs", StringScalarType.type).build(),
      Field.Builder("titlePt", StringScalarType.type).build(),
      Field.Builder("titleFr", StringScalarType.type).build(),
      Field.Builder("titleIt", StringScalarType.type).build(),
      Field.Builder("purchasedByUser", BooleanScalarType.type).build(),
      Field.Builder("aasmState", StringScalarType.type).build(),
      Field.Builder("isBasic", BooleanScalarType.type).build(),
      Field.Builder("specialization", BooleanScalarType.type).build(),
      Field.Builder("guidedProject", BooleanScalarType.type).build(),
      Field.Builder("openUntil", IntScalarType.type).build(),
      Field.Builder("directoryHidden", BooleanScalarType.type).build(),
      Field.Builder("nonPurchaseable", BooleanScalarType.type).build(),
      Field.Builder("courseLessonsCount", IntScalarType.type).build(),
      Field.Builder("availableAudioLanguages", TypeWrappers.list(TypeWrappers.notNull(StringScalarType.type))).build(),
      Field.Builder("overallVideoDuration", IntScalarType.type).build(),
      Field.Builder("startsAt", IntScalarType.type).build(),
      Field.Builder("cover", AttachmentType.type).selections(imgproxySelections).build(),
      Field.Builder("finalPriceInApp", FloatScalarType.type).build(),
      Field.Builder("mainCategory", CategoryType.type).selections(idSelections).build(),
      Field.Builder("url", StringScalarType.type).build(),
      Field.Builder("votesUpRate", FloatScalarType.type).build(),
      Field.Builder("votesUpCount", IntScalarType.type).build(),
      Field.Builder("purchasesCount", IntScalarType.type).build(),
      Field.Builder("coverColor", StringScalarType.type).build(),
      Field.Builder("language", StringScalarType.type).build(),
      Field.Builder("userAccess", BooleanScalarType.type).build(),
      Field.Builder("courses", TypeWrappers.list(TypeWrappers.notNull(CourseType.type))).selections(courseSelections).build(),
      Field.Builder("teachers", TypeWrappers.list(TypeWrappers.notNull(TeacherType.type))).selections(teacherSelections).build(),
      Fragment.Builder("Course", listOf("Course"))
          .addSelections(CourseFragmentFields.courseSelections)
          .build()
  )
}
