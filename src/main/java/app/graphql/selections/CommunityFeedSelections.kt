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
import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2

object CommunityFeedSelections {
    // On a field builder, c holds the alias, e the arguments and f the child selections.
    val userSelections: List<v_2> =
        listOf(
            p_2.a_2("isTeacher", BooleanScalarType.type).a(),
            p_2.a_2("fullNameOrPermalink", StringScalarType.type).a(),
            TaskCallbacks.buildRequest("proPlus", BooleanScalarType.type),
            p_2.a_2("avatarImgproxyUrl", r_2.a(r_2.b(StringScalarType.type)))
                .a(),
            p_2.a_2("id", IdScalarType.type).a()
        )

    val userTitleSelections: List<v_2> =
        listOf(
            TaskCallbacks.buildRequest("id", IdScalarType.type),
            TaskCallbacks.buildRequest("title", StringScalarType.type),
            p_2
                .a_2("user", UserType.type)
                .apply { f = userSelections }
                .a()
        )

    val pageInfoSelections: List<v_2> =
        listOf(
            TaskCallbacks.buildRequest("endCursor", StringScalarType.type),
            TaskCallbacks.buildRequest("startCursor", StringScalarType.type),
            p_2.a_2("hasPreviousPage", r_2.b(BooleanScalarType.type)).a(),
            p_2.a_2("hasNextPage", r_2.b(BooleanScalarType.type)).a()
        )

    /**
     * Same five user fields as userSelections, in a different order. Post authors use this list;
     * the topic's user uses userSelections.
     */
    val userProfileSelections: List<v_2> =
        listOf(
            TaskCallbacks.buildRequest("proPlus", BooleanScalarType.type),
            TaskCallbacks.buildRequest("isTeacher", BooleanScalarType.type),
            TaskCallbacks.buildRequest("fullNameOrPermalink", StringScalarType.type),
            p_2.a_2(
                "avatarImgproxyUrl",
                r_2.a(r_2.b(StringScalarType.type))
            ).a(),
            TaskCallbacks.buildRequest("id", IdScalarType.type)
        )

    /**
     * Every content item asks for all of htmlContent, url, content and caption, whatever its
     * itemType.
     */
    val contentItemSelections: List<v_2> =
        listOf(
            TaskCallbacks.buildRequest("id", IdScalarType.type),
            p_2.a_2("itemType", IntScalarType.type).a(),
            p_2.a_2("humanizedItemType", StringScalarType.type).a(),
            TaskCallbacks.buildRequest("htmlContent", StringScalarType.type),
            TaskCallbacks.buildRequest("url", StringScalarType.type),
            TaskCallbacks.buildRequest("content", StringScalarType.type),
            TaskCallbacks.buildRequest("caption", StringScalarType.type)
        )

    val contentSelections: List<v_2> =
        listOf(
            TaskCallbacks.buildRequest("id", IdScalarType.type),
            p_2.a_2("user", UserType.type).apply { f = userProfileSelections }.a(),
            TaskCallbacks.buildRequest("createdAt", IntScalarType.type),
            p_2
                .a_2("contentItems", r_2.a(r_2.b(ContentItemType.type)))
                .apply { f = contentItemSelections }
                .a()
        )

    val nodeSelections: List<v_2> =
        listOf(
            p_2.a_2("node", PostType.type).apply { f = contentSelections }.a()
        )

    /**
     * pageInfo sits beside edges, not inside them. Its cursors and page flags are what a caller
     * needs to ask for the next or previous page.
     */
    val edgeSelections: List<v_2> =
        listOf(
            p_2.a_2("pageInfo", r_2.b(PageInfoType.type))
                .apply { f = pageInfoSelections }
                .a(),
            p_2.a_2("edges", r_2.a(PostEdgeType.type)).apply { f = nodeSelections }.a()
        )

    /**
     * topic and posts both take their id from the single "topicId" variable, so one query returns
     * a topic and the posts for that same topic. The aliases equal the field names, so response
     * keys stay "topic" and "posts".
     */
    val topicPostSelections: List<v_2> =
        listOf(
            p_2
                .a_2("topic", TopicType.type)
                .apply { c = "topic" }
                .apply { e = listOf(n_2.a_2("id", x_2("topicId")).a()) }
                .apply { f = userTitleSelections }
                .a(),
            p_2
                .a_2("posts", PostConnectionType.type)
                .apply { c = "posts" }
                .apply {
                    // filter is fixed to "by_user" and type to "Topic". Only id varies, and it
                    // must stay bound to "topicId" to match the topic field above.
                    e = listOf(
                        DeeplinkCallback.buildRequest("filter", "by_user"),
                        n_2.a_2("id", x_2("topicId")).a(),
                        DeeplinkCallback.buildRequest("type", "Topic")
                    )
                }.apply { f = edgeSelections }
                .a()
        )
}
