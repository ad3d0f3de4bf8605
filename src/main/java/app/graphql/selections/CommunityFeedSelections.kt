/*
 * Builds static Apollo selection lists for a topic and its posts. The root list,
 * topicPostSelections, asks for the topic with its user, and for a posts connection whose data
 * runs down through pageInfo and edges, then node, then user and contentItems. Each parent nests
 * its child list through CompiledField.Builder.selections. Both root fields read the same topicId
 * operation variable. Object properties initialize top to bottom, so every list is declared after
 * each list it nests.
 */
package app.graphql.selections

import app.core.TaskCallbacks
import app.graphql.BooleanScalarType
import app.graphql.ContentItemType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.PageInfoType
import app.graphql.PostConnectionType
import app.graphql.PostEdgeType
import app.graphql.PostType
import app.graphql.StringScalarType
import app.graphql.TopicType
import app.graphql.UserType
import app.links.DeeplinkCallback
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object CommunityFeedSelections {
    // On a field builder, c holds the alias, e the arguments and f the child selections.
    val userSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("isTeacher", BooleanScalarType.type).build(),
            CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
            TaskCallbacks.buildRequest("proPlus", BooleanScalarType.type),
            CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list())
                .build(),
            CompiledField.Builder("id", IdScalarType.type).build()
        )

    /**
     * Child selections of topic. The nested builder makes user an object field whose fields come
     * from userSelections, rather than a scalar.
     */
    val userTitleSelections: List<CompiledSelection> =
        listOf(
            TaskCallbacks.buildRequest("id", IdScalarType.type),
            TaskCallbacks.buildRequest("title", StringScalarType.type),
            CompiledField
                .Builder("user", UserType.type)
                .apply { selections(userSelections) }
                .build()
        )

    /**
     * Cursor fields of the posts connection. Both has-page flags are declared non-null, while
     * either cursor may come back null.
     */
    val pageInfoSelections: List<CompiledSelection> =
        listOf(
            TaskCallbacks.buildRequest("endCursor", StringScalarType.type),
            TaskCallbacks.buildRequest("startCursor", StringScalarType.type),
            CompiledField.Builder("hasPreviousPage", BooleanScalarType.type.notNull()).build(),
            CompiledField.Builder("hasNextPage", BooleanScalarType.type.notNull()).build()
        )

    /**
     * Requests the same five fields as userSelections in a different order. It serves the user of
     * each post node rather than the topic's user.
     */
    val userProfileSelections: List<CompiledSelection> =
        listOf(
            TaskCallbacks.buildRequest("proPlus", BooleanScalarType.type),
            TaskCallbacks.buildRequest("isTeacher", BooleanScalarType.type),
            TaskCallbacks.buildRequest("fullNameOrPermalink", StringScalarType.type),
            CompiledField.Builder(
                "avatarImgproxyUrl",
                StringScalarType.type.notNull().list()
            ).build(),
            TaskCallbacks.buildRequest("id", IdScalarType.type)
        )

    /**
     * All entries are nullable scalars with no nested objects, so this list ends the contentItems
     * branch of the tree.
     */
    val contentItemSelections: List<CompiledSelection> =
        listOf(
            TaskCallbacks.buildRequest("id", IdScalarType.type),
            CompiledField.Builder("itemType", IntScalarType.type).build(),
            CompiledField.Builder("humanizedItemType", StringScalarType.type).build(),
            TaskCallbacks.buildRequest("htmlContent", StringScalarType.type),
            TaskCallbacks.buildRequest("url", StringScalarType.type),
            TaskCallbacks.buildRequest("content", StringScalarType.type),
            TaskCallbacks.buildRequest("caption", StringScalarType.type)
        )

    /**
     * contentItems is a nullable list of non-null items, each read with contentItemSelections.
     */
    val contentSelections: List<CompiledSelection> =
        listOf(
            TaskCallbacks.buildRequest("id", IdScalarType.type),
            CompiledField.Builder("user", UserType.type).apply { selections(userProfileSelections) }.build(),
            TaskCallbacks.buildRequest("createdAt", IntScalarType.type),
            CompiledField
                .Builder("contentItems", ContentItemType.type.notNull().list())
                .apply { selections(contentItemSelections) }
                .build()
        )

    /**
     * Wraps contentSelections under node, the post that each edge carries.
     */
    val nodeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("node", PostType.type).apply { selections(contentSelections) }.build()
        )

    /**
     * pageInfo is non-null, so a posts result must carry it. edges is a list of nullable edges, so
     * individual entries may be null.
     */
    val edgeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("pageInfo", PageInfoType.type.notNull())
                .apply { selections(pageInfoSelections) }
                .build(),
            CompiledField.Builder("edges", PostEdgeType.type.list()).apply { selections(nodeSelections) }.build()
        )

    /**
     * Each root field is aliased to its own name, so the response keys match the field names. Both
     * bind their id argument to topicId, so one variable value selects both the topic and its
     * posts.
     */
    val topicPostSelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("topic", TopicType.type)
                .apply { alias("topic") }
                .apply { arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("topicId")).build())) }
                .apply { selections(userTitleSelections) }
                .build(),
            CompiledField
                .Builder("posts", PostConnectionType.type)
                .apply { alias("posts") }
                .apply {
                    // Mixes a variable-bound id with two entries from
                    // DeeplinkCallback.buildRequest, built from filter with by_user and from type
                    // with Topic. Since arguments takes CompiledArgument values, those calls must
                    // return CompiledArgument.
                    arguments(listOf(
                        DeeplinkCallback.buildRequest("filter", "by_user"),
                        CompiledArgument.Builder("id", CompiledVariable("topicId")).build(),
                        DeeplinkCallback.buildRequest("type", "Topic")
                    ))
                }.apply { selections(edgeSelections) }
                .build()
        )
}
