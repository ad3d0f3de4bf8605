/*
 * Describes, as Apollo compiled selections, the fields fetched for a course card. The card is a
 * flat list of course scalars plus nested objects for the cover, a single teacher, a list of
 * teachers and the main category. Each CompiledField pairs a response key with its GraphQL type,
 * and only fields of object type carry a sub-selection. The nested lists sit above
 * courseSelections because properties of a Kotlin object are initialised top to bottom, so a list
 * used before its own declaration would still be null when it is read.
 */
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
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

internal object CourseCardFields {

  /**
   * Single field for an attachment. The type notNull().list() means the list itself may be null
   * while every item in it is a non-null string; the cover field below reads it.
   */
  val imgproxySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("imgproxyUrl", StringScalarType.type.notNull().list()).build()
  )

  /**
   * Attached to the teacher field of type UserType below, so it lists user fields: aboutMe,
   * fullNameOrPermalink, avatarImgproxyUrl and id.
   */
  val courseCardSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("aboutMe", StringScalarType.type).build(),
      CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
      CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
      CompiledField.Builder("id", IdScalarType.type).build()
  )

  /**
   * Sub-selection applied to each element of the teachers list. It holds the same fields as
   * courseCardSelections plus avatarUrl and descriptionMd.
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
   * Only the id is read for the category.
   */
  val mainCategorySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", IdScalarType.type).build()
  )

  /**
   * Top-level course fields. Four entries nest a sub-selection: cover reads imgproxySelections,
   * teacher reads courseCardSelections, teachers reads teacherSelections and mainCategory reads
   * mainCategorySelections. Every other entry is a nullable scalar, so any of them may come back
   * as null.
   */
  val courseSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", IdScalarType.type).build(),
      CompiledField.Builder("title", StringScalarType.type).build(),
      CompiledField.Builder("aasmState", StringScalarType.type).build(),
      CompiledField.Builder("isBasic", BooleanScalarType.type).build(),
      CompiledField.Builder("specialization", BooleanScalarType.type).build(),
      CompiledField.Builder("guidedProject", BooleanScalarType.type).build(),
      CompiledField.Builder("openUntil", IntScalarType.type).build(),
      CompiledField.Builder("openForPlusV2Until", IntScalarType.type).build(),
      CompiledField.Builder("coverColor", StringScalarType.type).build(),
      CompiledField.Builder("directoryHidden", BooleanScalarType.type).build(),
      CompiledField.Builder("nonPurchaseable", BooleanScalarType.type).build(),
      CompiledField.Builder("courseLessonsCount", IntScalarType.type).build(),
      CompiledField.Builder("availableAudioLanguages", StringScalarType.type.notNull().list()).build(),
      CompiledField.Builder("overallVideoDuration", IntScalarType.type).build(),
      CompiledField.Builder("publishedAt", IntScalarType.type).build(),
      CompiledField.Builder("startsAt", IntScalarType.type).build(),
      CompiledField.Builder("language", StringScalarType.type).build(),
      CompiledField.Builder("cover", AttachmentType.type).selections(imgproxySelections).build(),
      CompiledField.Builder("finalPriceInApp", FloatScalarType.type).build(),
      CompiledField.Builder("teacherRole", StringScalarType.type).build(),
      CompiledField.Builder("teacher", UserType.type).selections(courseCardSelections).build(),
      CompiledField.Builder("teachers", TeacherType.type.notNull().list()).selections(teacherSelections).build(),
      CompiledField.Builder("mainCategory", CategoryType.type).selections(mainCategorySelections).build(),
      CompiledField.Builder("votesUpRate", FloatScalarType.type).build(),
      CompiledField.Builder("votesUpCount", IntScalarType.type).build(),
      CompiledField.Builder("purchasesCount", IntScalarType.type).build()
  )
}
