/*
 * Defines a GraphQL query that fetches one topic by its numeric id, along with the topic's
 * language, title and content items, and the immutable result classes the response is parsed into.
 * Apollo reads the operation text from document() and the variables from serializeVariables(),
 * while rootField() and adapter() describe the response shape and decode it into Data. Data nests
 * Topic2, which holds a list of ContentItem, each of which may hold an S3Image. Every class
 * implements value equality field by field, and its hashCode folds the same fields with multiplier
 * 31, counting null as 0, so equal objects hash alike.
 */
package app.posts

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QueryType
import app.forum.selections.TopicContentQuery
import app.graphql.adapter3.TopicWrapperAdapter

/**
 * Only topicId identifies the query: it is the sole variable sent, and the only field used by
 * equals, hashCode and toString.
 */
class TopicTranslationQuery(
  val topicId: Int,
) : Query<TopicTranslationQuery.Data> {
  // Root field of the response with its selections
  override fun rootField(): CompiledField {
    // The root is named "data" and typed as the query type, with selections taken from
    // TopicContentQuery, so the shape decoded by adapter() must agree with that selection set and
    // with the document text.
    val builder = CompiledField.Builder("data", QueryType.type)
    builder.selections(TopicContentQuery.topicContentQuery)
    return builder.build()
  }

  // Response adapter
  override fun adapter(): ObjectAdapter<Data> = TopicWrapperAdapter.obj(false)

  // Operation id (hash of the document)
  override fun id(): String = "d6366dccd6f337ed984179f62bc1bfbed1c6dd11a475ea771ee50b313be02bd0"

  // Operation document
  override fun document(): String = "query TopicTranslation(\$topicId: Int!) { topic: topic(id: \$topicId) { id language title contentItems { descriptionMd htmlContent createdAt s3Image { s100x100 } } } }"

  // Writes the query variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // The written name must match the $topicId declared in document(), or the server would not
    // receive the required variable.
    val fieldName = "topicId"
    writer.name(fieldName)
    IntAdapter.toJson(writer, customScalarAdapters, topicId)
  }

  override fun equals(other: Any?): Boolean {
    // Despite its name, this holds the identity check, so comparing an instance with itself
    // returns true before any field is compared.
    val notEqual = this === other
    return if (notEqual) {
      true
    } else if (other !is TopicTranslationQuery) {
      false
    } else {
      this.topicId == other.topicId
    }
  }

  /**
   * An Int hashes to its own value, so topicId 42 gives 42, which agrees with equals comparing
   * only topicId.
   */
  override fun hashCode(): Int = this.topicId.hashCode()

  override fun name(): String = "TopicTranslation"

  override fun toString(): String = "TopicTranslationQuery(topicId=${this.topicId})"

  /**
   * topic is null when the response has no topic object; equals treats two null topics as equal,
   * and hashCode maps null to 0.
   */
  class Data(
    val topic: Topic2?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      val notEqual = this === other
      return if (notEqual) {
        true
      } else if (other !is Data) {
        false
      } else {
        this.topic == other.topic
      }
    }

    override fun hashCode(): Int = this.topic?.hashCode() ?: 0

    override fun toString(): String = "Data(topic=${this.topic})"
  }

  class Topic2(
    val id: String?,
    val language: String?,
    val title: String?,
    val contentItems: List<ContentItem>?,
  ) {
    override fun equals(other: Any?): Boolean {
      val notEqual = this === other
      return if (notEqual) {
        true
      } else if (other !is Topic2) {
        false
      } else {
        val sameId: Boolean = this.id == other.id
        if (!sameId) {
          false
        } else {
          // Here the variable named notEqual holds whether the languages match. The chain compares
          // id, language, title and then contentItems, and stops at the first difference.
          var notEqual: Boolean = this.language == other.language
          if (!notEqual) {
            false
          } else {
            val sameTitle: Boolean = this.title == other.title
            if (!sameTitle) {
              false
            } else {
              this.contentItems == other.contentItems
            }
          }
        }
      }
    }

    override fun hashCode(): Int {
      val result = this.id?.hashCode() ?: 0
      // Example: with only id "a" set, the hash is 97*31*31*31 = 2889727; with every field null,
      // it is 0.
      return (((result * 31 + (this.language?.hashCode() ?: 0)) * 31 + (this.title?.hashCode() ?: 0)) * 31) + (this.contentItems?.hashCode() ?: 0)
    }

    override fun toString(): String = "Topic(id=${this.id}, language=${this.language}, title=${this.title}, contentItems=${this.contentItems})"
  }

  /**
   * Each field is nullable, and equals compares them in declaration order, returning false at the
   * first mismatch.
   */
  class ContentItem(
    val descriptionMd: String?,
    val htmlContent: String?,
    val createdAt: Int?,
    val s3Image: S3Image?,
  ) {
    override fun equals(other: Any?): Boolean {
      val notEqual = this === other
      return if (notEqual) {
        true
      } else if (other !is ContentItem) {
        false
      } else {
        val sameDescription: Boolean = this.descriptionMd == other.descriptionMd
        if (!sameDescription) {
          false
        } else {
          val sameHtml: Boolean = this.htmlContent == other.htmlContent
          if (!sameHtml) {
            false
          } else {
            val sameCreatedAt: Boolean = this.createdAt == other.createdAt
            if (!sameCreatedAt) {
              false
            } else {
              this.s3Image == other.s3Image
            }
          }
        }
      }
    }

    override fun hashCode(): Int {
      val result = (this.descriptionMd?.hashCode() ?: 0) * 31 + (this.htmlContent?.hashCode() ?: 0)
      // Example: with only createdAt = 5 set, result is 0, so the hash is ((0*31+5)*31)+0 = 155.
      return ((result * 31 + (this.createdAt?.hashCode() ?: 0)) * 31) + (this.s3Image?.hashCode() ?: 0)
    }

    override fun toString(): String = "ContentItem(descriptionMd=${this.descriptionMd}, htmlContent=${this.htmlContent}, createdAt=${this.createdAt}, s3Image=${this.s3Image})"
  }

  class S3Image(
    val s100x100: String?,
  ) {
    override fun equals(other: Any?): Boolean = if (this === other) {
      true
    } else if (other !is S3Image) {
      false
    } else {
      this.s100x100 == other.s100x100
    }

    /**
     * A null s100x100 hashes to 0, so any two S3Image(null) values are equal and share that hash.
     */
    override fun hashCode(): Int = this.s100x100?.hashCode() ?: 0

    override fun toString(): String = "S3Image(s100x100=${this.s100x100})"
  }

  companion object
}
