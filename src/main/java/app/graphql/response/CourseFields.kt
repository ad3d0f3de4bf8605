/*
 * Defines the course selection used when a course also lists nested courses and its teachers.
 * courseDetailSelections holds the outer course's scalars. Its courses entry applies
 * CourseDetailFields.courseSelections to each inner course through a fragment on Course, so each
 * inner course carries the full unit and lesson tree. Reading courseSelections makes
 * CourseDetailFields initialise first, and through it VideoFields.
 */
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
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

internal object CourseFields {

  /**
   * Same single-field attachment selection as in the other files, used by cover.
   */
  val imgproxySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("imgproxyUrl", StringScalarType.type.notNull().list()).build()
  )

  /**
   * Only the id, used for mainCategory.
   */
  val idSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", IdScalarType.type).build()
  )

  /**
   * Wraps the detail fields of CourseDetailFields in a fragment on Course. __typename comes first
   * so the fragment's condition can be checked for each element of the courses list.
   */
  val courseSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
      CompiledFragment.Builder("Course", listOf("Course"))
          .addSelections(CourseDetailFields.courseSelections)
          .build()
  )

  /**
   * Same six fields, in the same order, as CourseCardFields.teacherSelections.
   */
  val teacherSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", IdScalarType.type).build(),
      CompiledField.Builder("avatarUrl", StringScalarType.type.notNull().list()).build(),
      CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
      CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
      CompiledField.Builder("aboutMe", StringScalarType.type).build(),
      CompiledField.Builder("descriptionMd", StringScalarType.type).build()
  )

  /**
   * Starts with __typename, which the trailing fragment on Course is checked against. Compared
   * with CourseDetailFields.courseSelections it adds purchasedByUser, userAccess, url, coverColor,
   * startsAt, specialization, guidedProject, directoryHidden and nonPurchaseable, and it has no
   * teacher, teacherRole, courseUnits or finalProject. When the typename is Course, the final
   * fragment merges in TeacherFields.teacherSelections.
   */
  val courseDetailSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
      CompiledField.Builder("id", IdScalarType.type).build(),
      CompiledField.Builder("title", StringScalarType.type).build(),
      CompiledField.Builder("titleDe", StringScalarType.type).build(),
      CompiledField.Builder("titleEn", StringScalarType.type).build(),
      CompiledField.Builder("titleEs", StringScalarType.type).build(),
      CompiledField.Builder("titlePt", StringScalarType.type).build(),
      CompiledField.Builder("titleFr", StringScalarType.type).build(),
      CompiledField.Builder("titleIt", StringScalarType.type).build(),
      CompiledField.Builder("purchasedByUser", BooleanScalarType.type).build(),
      CompiledField.Builder("aasmState", StringScalarType.type).build(),
      CompiledField.Builder("isBasic", BooleanScalarType.type).build(),
      CompiledField.Builder("specialization", BooleanScalarType.type).build(),
      CompiledField.Builder("guidedProject", BooleanScalarType.type).build(),
      CompiledField.Builder("openUntil", IntScalarType.type).build(),
      CompiledField.Builder("directoryHidden", BooleanScalarType.type).build(),
      CompiledField.Builder("nonPurchaseable", BooleanScalarType.type).build(),
      CompiledField.Builder("courseLessonsCount", IntScalarType.type).build(),
      CompiledField.Builder("availableAudioLanguages", StringScalarType.type.notNull().list()).build(),
      CompiledField.Builder("overallVideoDuration", IntScalarType.type).build(),
      CompiledField.Builder("startsAt", IntScalarType.type).build(),
      CompiledField.Builder("cover", AttachmentType.type).selections(imgproxySelections).build(),
      CompiledField.Builder("finalPriceInApp", FloatScalarType.type).build(),
      CompiledField.Builder("mainCategory", CategoryType.type).selections(idSelections).build(),
      CompiledField.Builder("url", StringScalarType.type).build(),
      CompiledField.Builder("votesUpRate", FloatScalarType.type).build(),
      CompiledField.Builder("votesUpCount", IntScalarType.type).build(),
      CompiledField.Builder("purchasesCount", IntScalarType.type).build(),
      CompiledField.Builder("coverColor", StringScalarType.type).build(),
      CompiledField.Builder("language", StringScalarType.type).build(),
      CompiledField.Builder("userAccess", BooleanScalarType.type).build(),
      CompiledField.Builder("courses", CourseType.type.notNull().list()).selections(courseSelections).build(),
      CompiledField.Builder("teachers", TeacherType.type.notNull().list()).selections(teacherSelections).build(),
      CompiledFragment.Builder("Course", listOf("Course"))
          .addSelections(TeacherFields.teacherSelections)
          .build()
  )
}
