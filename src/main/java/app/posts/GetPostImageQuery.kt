/*
 * Describes one paged GraphQL read of a topic's related images for an Apollo Kotlin client. The
 * constructor's topicId, first and after become the query variables, and serializeVariables writes
 * them as JSON. TopicAdapter2 turns the response into the nested GetPostImageData classes. The
 * query text, operation id and rootField selections are fixed for the class, so instances differ
 * only by the three variables, and equality, hashing and toString follow those variables.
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
import app.forum.selections.RelatedImagesSelections
import app.graphql.adapter3.TopicAdapter2
import app.graphql.QueryType

/**
 * Each instance asks for one page of images. The document declares after as String!, so a cursor
 * value has to be given even for the first request.
 */
class GetPostImageQuery(val topicId: Int, val first: Int, val after: String) :
    Query<GetPostImageQuery.GetPostImageData> {
    companion object {
        const val OPERATION_NAME: String = "getPostImageQuery"
        private val OPERATION_ID: String =
            "c79723b678987699547cc97b6ef901eaf69103722c30dcebcdc1849e69676ee1"
        /**
         * The pieces are joined with + into one query string. Its selected fields must stay in
         * step with the data classes below and with TopicAdapter2, which maps the response onto
         * them.
         */
        private val QUERY_DOCUMENT: String =
            "query getPostImageQuery(\$topicId: Int!, \$first: Int!, \$after: String!) { topic(id: \$topicId) { allRelatedImages(first: \$first, after: \$after) { " + "pageInfo { endCursor startCursor hasPreviousPage hasNextPage } " + "nodes { id htmlContent user { permalink fullNameOrPermalink avatarImgproxyUrl id } s3Image { s400x400 } } " + "} } }"
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    // Operation id
    override fun id(): String {
        return OPERATION_ID
    }

    // Query document
    override fun document(): String {
        return QUERY_DOCUMENT
    }

    // Adapter for the response data
    override fun adapter(): ObjectAdapter<GetPostImageData> {
        // obj(false) wraps TopicAdapter2 as an object adapter that reads fields in stream order
        // without buffering the whole object first.
        return TopicAdapter2.obj(false)
    }

    // Writes the query variables
    public override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Each variable is written as a name followed by its value, so the caller must already
        // have opened the enclosing JSON object. The names must match the $-variables declared in
        // QUERY_DOCUMENT.
        writer.name("topicId")
        IntAdapter.toJson(writer, customScalarAdapters, topicId)
        writer.name("first")
        IntAdapter.toJson(writer, customScalarAdapters, first)
        writer.name("after")
        StringAdapter.toJson(writer, customScalarAdapters, after)
    }

    // Root field of the query
    override fun rootField(): CompiledField {
        // The selections come from RelatedImagesSelections.topicFields rather than being parsed
        // from QUERY_DOCUMENT, so a change to one needs the same change in the other.
        val rootField = CompiledField.Builder("data", QueryType.type).selections(RelatedImagesSelections.topicFields).build()
        return rootField
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GetPostImageQuery) return false
        // All three variables take part, because two requests for different pages or page sizes of
        // the same topic are different queries.
        return topicId == o.topicId && first == o.first && after == o.after
    }

    override fun hashCode(): Int {
        // Folds the three variables with multiplier 31 to agree with equals. For topicId 1, first
        // 2 and after "a", the hash is (1*31+2)*31+97 = 1120.
        var hash = 0
        hash = hash * 31 + topicId.hashCode()
        hash = hash * 31 + first.hashCode()
        hash = hash * 31 + after.hashCode()
        return hash
    }

    override fun toString(): String {
        return "GetPostImageQuery(topicId=$topicId, first=$first, after=$after)"
    }


    /**
     * topic and allRelatedImages are both nullable, so callers must check each level before
     * reaching pageInfo or nodes.
     */
    data class GetPostImageData(

        val topic: Topic2?
    ) : Query.Data {
        override fun toString(): String = "Data(topic=$topic)"
    }

    data class Topic2(
        val allRelatedImages: AllRelatedImages?
    ) {
        override fun toString(): String = "Topic(allRelatedImages=$allRelatedImages)"
    }

    data class Node(

        val id: String?,

        val htmlContent: String?,

        val user: ImageUser?,

        val s3Image: S3Image?
    )

    data class ImageUser(

        val permalink: String?,

        val fullNameOrPermalink: String?,

        val avatarImgproxyUrl: List<String>?,

        val id: String?
    ) {
        override fun toString(): String =
            "User(permalink=$permalink, fullNameOrPermalink=$fullNameOrPermalink, avatarImgproxyUrl=$avatarImgproxyUrl, id=$id)"
    }

    /**
     * Only the two cursors are nullable; both page flags are plain Booleans. The enclosing
     * pageInfo is non-null in AllRelatedImages, while nodes may be null.
     */
    data class ImagePageInfo(

        val endCursor: String?,

        val startCursor: String?,

        val hasPreviousPage: Boolean,

        val hasNextPage: Boolean
    ) {
        override fun toString(): String =
            "PageInfo(endCursor=$endCursor, startCursor=$startCursor, hasPreviousPage=$hasPreviousPage, hasNextPage=$hasNextPage)"
    }

    data class S3Image(

        val s400x400: String?
    )

    data class AllRelatedImages(
        val pageInfo: ImagePageInfo,

        val nodes: List<Node>?
    )
}
