/*
 * Builds a smaller query for one post by id that returns only the post id and its content items'
 * text and type fields. postContentQuery is the root; it nests contentItemEdgeFields, which nests
 * contentItemFields.
 */
package app.forum.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.graphql.ContentItemType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.PostType
import app.graphql.StringScalarType
import app.core.TaskCallbacks

object PostContentSelections {
  /**
   * Content items here have no id and none of the s3Image size or color fields that the other
   * selection objects request, so results from this query cannot supply them.
   */
  val contentItemFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder("itemType", IntScalarType.type)
        .build(),
      CompiledField
        .Builder("language", StringScalarType.type)
        .build(),
      TaskCallbacks.buildRequest(
        "humanizedItemType",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest(
        "htmlContent",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest(
        "descriptionMd",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest("url", StringScalarType.type),
      TaskCallbacks.buildRequest("content", StringScalarType.type),
      TaskCallbacks.buildRequest("caption", StringScalarType.type),
    )

  val contentItemEdgeFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("id", IdScalarType.type).build(),
      CompiledField
        .Builder(
          "contentItems",
          ContentItemType.type.notNull().list(),
        ).apply {
          selections(contentItemFields)
        }.build(),
    )

  val postContentQuery: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder("post", PostType.type)
        .apply {
          // The alias repeats the field name, so the response key is post.
          alias("post")
          // postId is the only variable this query needs.
          arguments(listOf(
              CompiledArgument.Builder("id", CompiledVariable("postId")).build(),
            ))
          selections(contentItemEdgeFields)
        }.build(),
    )
}
