package app.graphql2

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import fieldbuilders.buildRequest
import app.graphql.BooleanScalarType
import app.graphql.ContentItemType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.PostType
import app.graphql.StringScalarType
import app.graphql.UserType
import app.graphql.VoteType

/**
 * Each nested object field gets its child fields through f, and arguments through e.
 */
object PostQueryFields {

    /**
     * This is the same selection as UserQueryFields.userFields. Change both together.
     */
    val userFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("fullNameOrPermalink", StringScalarType.type).a(),
        buildRequest("permalink", StringScalarType.type),
        p_2.a_2("isTeacher", BooleanScalarType.type).a(),
        buildRequest("proPlus", BooleanScalarType.type),
        p_2.a_2(
            "avatarImgproxyUrl",
            r_2.a(r_2.b(StringScalarType.type))
        ).a(),
    )

    /**
     * This is the reduced user selection, used only under latestPost.
     */
    val userSummaryFields: List<v_2> =
        listOf(
            buildRequest("id", IdScalarType.type),
            buildRequest("fullNameOrPermalink", StringScalarType.type),
            buildRequest("permalink", StringScalarType.type)
        )

    /**
     * Used as the sub-selection of latestPost in postListFields.
     */
    val postFields: List<v_2> =
        listOf(
            buildRequest("id", IdScalarType.type),
            p_2.a_2(
                "user",
                UserType.type
            )
                .apply { f = userSummaryFields }
                .a(),
            p_2.a_2(
                "createdAt",
                IntScalarType.type
            ).a(),
        )

    /**
     * Used for firstDisplayableContentItem.
     */
    val contentFields: List<v_2> =
        listOf(
            buildRequest("id", IdScalarType.type),
            buildRequest("itemType", IntScalarType.type),
            buildRequest("humanizedItemType", StringScalarType.type),
            buildRequest("htmlContent", StringScalarType.type),
            buildRequest("descriptionMd", StringScalarType.type)
        )

    /**
     * Each vote's user carries only id and avatar.
     */
    val avatarFields: List<v_2> =
        listOf(
            buildRequest("id", IdScalarType.type),
            p_2.a_2(
                "avatarImgproxyUrl",
                r_2.a(r_2.b(StringScalarType.type))
            ).a(),
        )

    /**
     * This is the sub-selection for each entry of latestVotes.
     */
    val voterFields: List<v_2> =
        listOf(
            p_2.a_2(
                "id",
                IdScalarType.type
            ).a(),
            p_2.a_2(
                "user",
                UserType.type
            )
                .apply { f = avatarFields }
                .a(),
        )

    /**
     * Kotlin initialises object properties in textual order. Lists referenced here must stay
     * declared above, or they are still null when this list is built.
     */
    val postListFields: List<v_2> =
        listOf(
            buildRequest("id", IdScalarType.type),
            buildRequest("title", StringScalarType.type),
            buildRequest("language", StringScalarType.type),
            buildRequest("votedByUser", BooleanScalarType.type),
            p_2.a_2(
                "user",
                UserType.type
            )
                .apply { f = userFields }
                .a(),
            buildRequest("accumulatedVotesCount", IntScalarType.type),
            buildRequest("publishedPostsCount", IntScalarType.type),
            buildRequest("isPractice", BooleanScalarType.type),
            buildRequest("practiceNumber", StringScalarType.type),
            p_2.a_2(
                "latestPost",
                PostType.type
            )
                .apply { f = postFields }
                .a(),
            buildRequest(
                "createdAt",
                IntScalarType.type
            ),
            p_2.a_2(
                "firstDisplayableContentItem",
                ContentItemType.type
            )
                .apply { f = contentFields }
                .a(),
            p_2.a_2(
                "latestVotes",
                r_2.a(r_2.b(VoteType.type))
            )
                .apply {
                // latestVotes receives the argument limit = 5.
                e = listOf(
                    n_2.a_2(
                        "limit",
                        5,
                    ).a()
                )
            }
                .apply { f = voterFields }
                .a(),
            buildRequest("locked", BooleanScalarType.type),
        )
}
