/*
 * Defines the selection tree for a topic's paged post feed. posts takes after, first and the
 * topicId variable as id, plus a fixed type of topic, and returns a connection with pageInfo and
 * edges. Each edge node is a post with vote state, counts, creation time, its author and its
 * content items, each item carrying text, links and image size and colour fields. The vals nest
 * bottom-up and initialize in declaration order, so a list must stay below every list it
 * references. pageInfoFields repeats CourseTopicsQuery's list instead of reusing it, so editing
 * one does not change the other.
 */
package app.forum.selections

import app.common.ArgumentFactory
import app.graphql.BooleanScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.PageInfoType
import app.graphql.PostType
import app.graphql.PostConnectionType
import app.graphql.PostEdgeType
import app.graphql.ContentItemType
import app.graphql.UserType
import app.support.SelectionFactory
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Compiled selections for the paged posts feed of a topic.
 * Field builder members: c = alias, e = arguments, f = sub-selections.
 */
object PostsFeedQuery {

  val pageInfoFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("endCursor", StringScalarType.type).build(),
    SelectionFactory.buildRequest("startCursor", StringScalarType.type),
    CompiledField.Builder("hasPreviousPage", BooleanScalarType.type.notNull()).build(),
    CompiledField.Builder("hasNextPage", BooleanScalarType.type.notNull()).build()
  )

  /**
   * avatarImgproxyUrl is declared as a nullable list whose entries are non-null strings.
   */
  val userFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalarType.type).build(),
    SelectionFactory.buildRequest("fullNameOrPermalink", StringScalarType.type),
    SelectionFactory.buildRequest("isTeacher", BooleanScalarType.type),
    SelectionFactory.buildRequest("permalink", StringScalarType.type),
    SelectionFactory.buildRequest("proPlus", BooleanScalarType.type),
    CompiledField.Builder(
      "avatarImgproxyUrl", StringScalarType.type.notNull().list()
    ).build()
  )

  /**
   * Direct CompiledField builds and SelectionFactory.buildRequest entries sit side by side; both
   * are CompiledSelection items, and the list order is the order the fields are selected in.
   */
  val contentItemFields: List<CompiledSelection> = listOf(
    SelectionFactory.buildRequest("id", IdScalarType.type),
    SelectionFactory.buildRequest("language", StringScalarType.type),
    CompiledField.Builder("itemType", IntScalarType.type).build(),
    SelectionFactory.buildRequest("humanizedItemType", StringScalarType.type),
    SelectionFactory.buildRequest("htmlContent", StringScalarType.type),
    SelectionFactory.buildRequest("url", StringScalarType.type),
    SelectionFactory.buildRequest("content", StringScalarType.type),
    SelectionFactory.buildRequest("caption", StringScalarType.type),
    SelectionFactory.buildRequest("descriptionMd", StringScalarType.type),
    SelectionFactory.buildRequest("s3ImageWidth", IntScalarType.type),
    CompiledField.Builder("s3ImageHeight", IntScalarType.type).build(),
    CompiledField.Builder("s3ImageMainColor", StringScalarType.type).build()
  )

  /**
   * user and contentItems nest the two lists above; contentItems is a nullable list of non-null
   * items.
   */
  val feedNodeFields: List<CompiledSelection> = listOf(
    SelectionFactory.buildRequest("id", IdScalarType.type),
    SelectionFactory.buildRequest("votedByUser", BooleanScalarType.type),
    CompiledField.Builder("user", UserType.type).apply { selections(userFields) }.build(),
    SelectionFactory.buildRequest("createdAt", IntScalarType.type),
    SelectionFactory.buildRequest("publishedPostsCount", IntScalarType.type),
    SelectionFactory.buildRequest("votesCount", IntScalarType.type),
    CompiledField.Builder(
      "contentItems", ContentItemType.type.notNull().list()
    ).apply { selections(contentItemFields) }.build()
  )

  val nodeEdges: List<CompiledSelection> = listOf(
    CompiledField.Builder("node", PostType.type)
      .apply { selections(feedNodeFields) }.build()
  )

  val edgesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("pageInfo", PageInfoType.type.notNull())
        .apply { selections(pageInfoFields) }.build(),
    CompiledField.Builder("edges", PostEdgeType.type.list())
        .apply { selections(nodeEdges) }
        .build()
  )

  val postsFeed: List<CompiledSelection> = listOf(
    CompiledField.Builder("posts", PostConnectionType.type)
        .apply {
          alias("posts")
          // The caller's variable topicId is sent under the argument name id, so callers must
          // supply topicId, not id, along with after and first.
          arguments(listOf(
            CompiledArgument.Builder("after", CompiledVariable("after")).build(),
            CompiledArgument.Builder("first", CompiledVariable("first")).build(),
            CompiledArgument.Builder("id", CompiledVariable("topicId")).build(),
            ArgumentFactory.buildRequest("type", "topic")
          ))
          selections(edgesFields)
        }
        .build()
  )
}
