package app.forum.selections

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2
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
  val pageInfoFields: List<v_2> =
    listOf(
      p_2
        .a_2("endCursor", StringScalarType.type)
        .a(),
      TaskCallbacks.buildRequest(
        "startCursor",
        StringScalarType.type,
      ),
      p_2.a_2(
        "hasPreviousPage",
        r_2.b(BooleanScalarType.type),
      ).a(),
      p_2.a_2(
        "hasNextPage",
        r_2.b(BooleanScalarType.type),
      ).a(),
    )

  val userFields: List<v_2> =
    listOf(
      TaskCallbacks.buildRequest(
        "permalink",
        StringScalarType.type,
      ),
      TaskCallbacks.buildRequest(
        "fullNameOrPermalink",
        StringScalarType.type,
      ),
      p_2
        .a_2(
          "avatarImgproxyUrl",
          r_2.a(
            r_2.b(StringScalarType.type),
          ),
        ).a(),
      p_2
        .a_2("id", IdScalarType.type)
        .a(),
    )

  /**
   * This list is built by ListAdapters.sizedImageFields and is not written out field by field
   * here. Despite its name, it is the selection for the s3Image attachment.
   */
  val avatarFields: List<v_2> = ListAdapters.sizedImageFields("s400x400", StringScalarType.type)

  val imageNodeFields: List<v_2> =
    listOf(
      TaskCallbacks.buildRequest("id", IdScalarType.type),
      TaskCallbacks.buildRequest(
        "htmlContent",
        StringScalarType.type,
      ),
      p_2
        .a_2("user", UserType.type)
        .apply { f = userFields }
        .a(),
      p_2
        .a_2("s3Image", AttachmentType.type)
        .apply { f = avatarFields }
        .a(),
    )

  /**
   * The connection selects pageInfo plus nodes directly. There is no edges/node layer as in
   * FeedSelections, so parsing code cannot share that shape.
   */
  val imageEdgeFields: List<v_2> =
    listOf(
      p_2
        .a_2(
          "pageInfo",
          r_2.b(PageInfoType.type),
        ).apply { f = pageInfoFields }
        .a(),
      p_2
        .a_2(
          "nodes",
          r_2.a(ContentItemType.type),
        ).apply { f = imageNodeFields }
        .a(),
    )

  val relatedImagesFields: List<v_2> =
    listOf(
      p_2
        .a_2(
          "allRelatedImages",
          ContentItemConnectionType.type,
        ).apply {
          // Paging uses the variables after and first. The enclosing topic field takes its id from
          // topicId.
          e =
            listOf(
              n_2
                .a_2("after", x_2("after"))
                .a(),
              n_2.a_2("first", x_2("first")).a(),
            )
          f = imageEdgeFields
        }.a(),
    )

  val topicFields: List<v_2> =
    listOf(
      p_2
        .a_2("topic", TopicType.type)
        .apply {
          e =
            listOf(
              n_2.a_2("id", x_2("topicId")).a(),
            )
          f = relatedImagesFields
        }.a(),
    )
}
