/*
 * Defines a paged GraphQL query for a course's topics, and the result classes it is parsed into.
 * The query takes courseId, a page size first and a cursor after. document() carries the operation
 * together with the TopicBasicData fragment, serializeVariables() writes the three variables, and
 * rootField() with adapter() decode the response into Data → CourseTopics → PageInfo and Edge →
 * Node. Each Node keeps __typename alongside the fragment's TopicBasicData. All classes use
 * field-by-field value equality, and their hashes fold the same fields with multiplier 31.
 */
package app.posts

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QueryType
import app.data.adapter.TopicBasicData
import app.forum.selections.CourseTopicsQuery
import app.graphql.adapter3.CourseTopicsAdapter

/**
 * after is a non-null String, matching its String! declaration in the document, so every request
 * must supply a cursor value.
 */
class TopicsQuery(
  val courseId: Int,
  val first: Int,
  val after: String,
) : Query<TopicsQuery.Data> {
  // Root field of the response with its selections
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", QueryType.type)
    // The selections come from CourseTopicsQuery and must agree with the courseTopics field in
    // document(), including the fragment spread, for CourseTopicsAdapter to decode the response.
    builder.selections(CourseTopicsQuery.courseTopicsQuery)
    return builder.build()
  }

  // Response adapter
  override fun adapter(): ObjectAdapter<Data> = CourseTopicsAdapter.obj(false)

  // Operation id (hash of the document)
  override fun id(): String = "f0e5472cf0ff9258f34095d36c1a74ffc5dfa5d24a167d6e690564ecd0fc9ca7"

  // Operation document
  override fun document(): String = "query Topics(\$courseId: Int!, \$first: Int!, \$after: String!) { courseTopics: courseTopics(after: \$after, courseId: \$courseId, first: \$first) { pageInfo { endCursor startCursor hasPreviousPage hasNextPage } edges { node { __typename ...TopicBasicData } } } }  fragment TopicBasicData on Topic { id title language votedByUser user { id fullNameOrPermalink permalink isTeacher proPlus avatarImgproxyUrl } accumulatedVotesCount publishedPostsCount isPractice practiceNumber latestPost { id user { id fullNameOrPermalink permalink } createdAt } createdAt firstDisplayableContentItem { id itemType humanizedItemType htmlContent descriptionMd } latestVotes(limit: 5) { id user { id avatarImgproxyUrl } } locked }"

  // Writes the query variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    val adapters = customScalarAdapters
    // Each name is written before its value, and the names must match $courseId, $first and $after
    // in document().
    writer.name("courseId")
    // One Int adapter serves both courseId and first. after goes through StringAdapter, matching its
    // String type.
    val intAdapter = IntAdapter
    intAdapter.toJson(writer, adapters, this.courseId)
    writer.name("first")
    intAdapter.toJson(writer, adapters, this.first)
    writer.name("after")
    StringAdapter.toJson(writer, adapters, this.after)
  }

  override fun equals(other: Any?): Boolean {
    // Fields are compared in the order courseId, first, after, and the method returns false at the
    // first mismatch.
    if (this === other) return true
    if (other !is TopicsQuery) {
      return false
    }
    if (this.courseId != other.courseId) {
      return false
    } else if (this.first != other.first) {
      return false
    } else {
      return this.after == other.after
    }
  }

  /**
   * Example: courseId 1, first 2 and after "a" give (1*31+2)*31+97 = 1120.
   */
  override fun hashCode(): Int = (this.courseId.hashCode() * 31 + this.first.hashCode()) * 31 + this.after.hashCode()

  override fun name(): String = "Topics"

  override fun toString(): String = "TopicsQuery(courseId=${this.courseId}, first=${this.first}, after=${this.after})"

  class Data(
    val courseTopics: CourseTopics?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) {
        return false
      }
      return this.courseTopics == other.courseTopics
    }

    override fun hashCode(): Int = this.courseTopics?.hashCode() ?: 0

    override fun toString(): String = "Data(courseTopics=${this.courseTopics})"
  }

  /**
   * pageInfo is always present, while edges may be null, in which case it contributes 0 to the
   * hash.
   */
  class CourseTopics(
    val pageInfo: PageInfo,
    val edges: List<Edge>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CourseTopics) {
        return false
      }
      if (this.pageInfo != other.pageInfo) {
        return false
      }
      return this.edges == other.edges
    }

    override fun hashCode(): Int = this.pageInfo.hashCode() * 31 + (this.edges?.hashCode() ?: 0)

    override fun toString(): String = "CourseTopics(pageInfo=${this.pageInfo}, edges=${this.edges})"
  }

  class PageInfo(
    val endCursor: String?,
    val startCursor: String?,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageInfo) {
        return false
      }
      if (this.endCursor != other.endCursor) {
        return false
      }
      if (this.startCursor != other.startCursor) {
        return false
      }
      if (this.hasPreviousPage != other.hasPreviousPage) {
        return false
      }
      return this.hasNextPage == other.hasNextPage
    }

    override fun hashCode(): Int {
      // endCursor and startCursor are nullable, and Kotlin's hashCode on a nullable receiver
      // returns 0 for null, so a PageInfo with no cursors still hashes without error.
      var result = this.endCursor.hashCode()
      result = result * 31 + this.startCursor.hashCode()
      result = result * 31 + this.hasPreviousPage.hashCode()
      val shifted = result * 31
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this term
      // equals hasNextPage.hashCode() and matches how hasPreviousPage is folded.
      val nextPageHash = if (this.hasNextPage) 1231 else 1237
      return shifted + nextPageHash
    }

    override fun toString(): String = "PageInfo(endCursor=${this.endCursor}, startCursor=${this.startCursor}, "+
      "hasPreviousPage=${this.hasPreviousPage}, hasNextPage=${this.hasNextPage})"
  }

  /**
   * node is nullable, so an edge without a node hashes to 0 and equals another such edge.
   */
  class Edge(
    val node: Node?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Edge) {
        return false
      }
      return this.node == other.node
    }

    override fun hashCode(): Int = this.node?.hashCode() ?: 0

    override fun toString(): String = "Edge(node=${this.node})"
  }

  /**
   * Both fields are non-null, so equals compares __typename first and then the fragment data, and
   * hashCode needs no null fallback.
   */
  class Node(
    val __typename: String,
    val topicBasicData: TopicBasicData,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      return this.topicBasicData == other.topicBasicData
    }

    override fun hashCode(): Int = this.__typename.hashCode() * 31 + this.topicBasicData.hashCode()

    override fun toString(): String = "Node(__typename=${this.__typename}, topicBasicData=${this.topicBasicData})"
  }

  companion object
}
