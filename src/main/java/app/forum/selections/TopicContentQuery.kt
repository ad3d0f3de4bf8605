/*
 * Selects one topic by the topicId variable, with its id, language, title and content items. Each
 * item carries its description, HTML, creation time and an s3Image narrowed to its s100x100 field.
 * The vals are declared innermost first because object properties initialize in order and each
 * parent reads its child list when built.
 */
package app.forum.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.ContentItemType
import app.graphql.S3ImageType
import app.graphql.TopicType
import app.support.SelectionFactory

/**
 * Compiled selections for a topic's title and content items.
 * Field builder members: c = alias, e = arguments, f = sub-selections.
 */
object TopicContentQuery {
  val s3ImageFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("s100x100", StringScalarType.type).build()
  )

  val contentFields: List<CompiledSelection> = listOf(
    SelectionFactory.buildRequest("descriptionMd", StringScalarType.type),
    SelectionFactory.buildRequest("htmlContent", StringScalarType.type),
    CompiledField.Builder("createdAt", IntScalarType.type).build(),
    CompiledField.Builder("s3Image", S3ImageType.type).apply { selections(s3ImageFields) }.build()
  )

  /**
   * contentItems is a nullable list of non-null items, each selected with contentFields.
   */
  val topicFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalarType.type).build(),
    SelectionFactory.buildRequest("language", StringScalarType.type),
    SelectionFactory.buildRequest("title", StringScalarType.type),
    CompiledField.Builder("contentItems", ContentItemType.type.notNull().list()).apply { selections(contentFields) }.build()
  )

  val topicContentQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder("topic", TopicType.type)
        .apply {
          alias("topic")
          // As in the other topic queries here, the caller's variable is topicId while the schema
          // argument is id.
          arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("topicId")).build()))
          selections(topicFields)
        }
        .build()
  )
}
