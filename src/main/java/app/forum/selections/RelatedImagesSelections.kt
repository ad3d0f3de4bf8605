/*
 * Builds the compiled selection for a page of images tied to a topic. topic, looked up by topicId,
 * nests allRelatedImages with cursor paging. Its nodes give each image's id, HTML content, author
 * and s3Image. topicFields is the root, and each list uses only lists declared above it, because
 * object properties initialize in order.
 */
package app.forum.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.adapters.ListAdapters
import app.graphql.AttachmentType
import app.graphql.BooleanScalarType
import app.graphql.ContentItemConnectionType
import app.graphql.ContentItemType
import app.graphql.IdScalarType
import app.graphql.PageInfoType
import app.graphql.StringScalarType
import app.graphql.TopicType
import app.graphql.UserType
import app.core.TaskCallbacks

object RelatedImagesSelections {
  val pageInfoFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder("endCursor", StringScalarType.type)
        .build(),
      TaskCallbacks.buildRequest(
        "startCursor",
        StringScalarType.type,
      ),
      CompiledField.Builder(
        "hasPreviousPage",
        BooleanScalarType.type.notNull(),
      ).build(),
      CompiledField.Builder(
        "hasNextPage",
        BooleanScalarType.type.notNull(),
      ).build(),
    )

  /**
   * Author fields, a four-field subset of the user fields in FeedSelections.
   */
  val userFields: List<CompiledSelection> =
    listOf(
      TaskCallbacks.buildRequest(
        "permalink",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest(
        "fullNameOrPermalink",
        StringScalarType.type,
      ),
      CompiledField
        .Builder(
          "avatarImgproxyUrl",
          StringScalarType.type.notNull().list(),
        ).build(),
      CompiledField
        .Builder("id", IdScalarType.type)
        .build(),
    )

  /**
   * The s3Image selection comes from ListAdapters.sizedImageFields with the size string s400x400
   * and a string type, not from a literal list.
   */
  val avatarFields: List<CompiledSelection> = ListAdapters.sizedImageFields("s400x400", StringScalarType.type)

  val imageNodeFields: List<CompiledSelection> =
    listOf(
      TaskCallbacks.buildRequest("id", IdScalarType.type),
      TaskCallbacks.buildRequest(
        "htmlContent",
        StringScalarType.type,
      ),
      CompiledField
        .Builder("user", UserType.type)
        .apply { selections(userFields) }
        .build(),
      CompiledField
        .Builder("s3Image", AttachmentType.type)
        .apply { selections(avatarFields) }
        .build(),
    )

  /**
   * The connection is read through nodes directly, with no edge wrapper as in FeedSelections.
   * nodes is a nullable list with nullable items, and pageInfo is non-null.
   */
  val imageEdgeFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder(
          "pageInfo",
          PageInfoType.type.notNull(),
        ).apply { selections(pageInfoFields) }
        .build(),
      CompiledField
        .Builder(
          "nodes",
          ContentItemType.type.list(),
        ).apply { selections(imageNodeFields) }
        .build(),
    )

  val relatedImagesFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder(
          "allRelatedImages",
          ContentItemConnectionType.type,
        ).apply {
          // after and first are the paging variables; pair them with endCursor and hasNextPage
          // from pageInfoFields.
          arguments(listOf(
              CompiledArgument
                .Builder("after", CompiledVariable("after"))
                .build(),
              CompiledArgument.Builder("first", CompiledVariable("first")).build(),
            ))
          selections(imageEdgeFields)
        }.build(),
    )

  val topicFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder("topic", TopicType.type)
        .apply {
          // The topic is looked up by the variable topicId, so a query using this selection needs
          // topicId, after and first.
          arguments(listOf(
              CompiledArgument.Builder("id", CompiledVariable("topicId")).build(),
            ))
          selections(relatedImagesFields)
        }.build(),
    )
}
