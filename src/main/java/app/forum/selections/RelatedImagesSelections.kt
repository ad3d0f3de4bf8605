package app.forum.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import adapters.ListAdapters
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

/**
 * Lists must be declared after the lists they reference, because object properties initialise in
 * order.
 */
object RelatedImagesSelections {
  val pageInfoFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .a_2("endCursor", StringScalarType.type)
        .a(),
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
        .a_2(
          "avatarImgproxyUrl",
          StringScalarType.type.notNull().list(),
        ).a(),
      CompiledField
        .a_2("id", IdScalarType.type)
        .a(),
    )

  /**
   * This list is built by ListAdapters.sizedImageFields and is not written out field by field
   * here. Despite its name, it is the selection for the s3Image attachment.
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
        .a_2("user", UserType.type)
        .apply { f = userFields }
        .a(),
      CompiledField
        .a_2("s3Image", AttachmentType.type)
        .apply { f = avatarFields }
        .a(),
    )

  /**
   * The connection selects pageInfo plus nodes directly. There is no edges/node layer as in
   * FeedSelections, so parsing code cannot share that shape.
   */
  val imageEdgeFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .a_2(
          "pageInfo",
          PageInfoType.type.notNull(),
        ).apply { f = pageInfoFields }
        .a(),
      CompiledField
        .a_2(
          "nodes",
          ContentItemType.type.list(),
        ).apply { f = imageNodeFields }
        .a(),
    )

  val relatedImagesFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .a_2(
          "allRelatedImages",
          ContentItemConnectionType.type,
        ).apply {
          // Paging uses the variables after and first. The enclosing topic field takes its id from
          // topicId.
          e =
            listOf(
              CompiledArgument
                .a_2("after", CompiledVariable("after"))
                .a(),
              CompiledArgument.Builder("first", CompiledVariable("first")).build(),
            )
          f = imageEdgeFields
        }.a(),
    )

  val topicFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .a_2("topic", TopicType.type)
        .apply {
          e =
            listOf(
              CompiledArgument.Builder("id", CompiledVariable("topicId")).build(),
            )
          f = relatedImagesFields
        }.a(),
    )
}
