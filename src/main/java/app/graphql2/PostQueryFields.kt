/*
 * Builds fixed GraphQL selection sets, as lists of Apollo CompiledSelection, for a post-like
 * object and the objects nested inside it. Smaller lists for users, posts, content items and votes
 * are nested into larger ones through selections(...), ending in postListFields. Properties of a
 * Kotlin object initialise from top to bottom, so a list must be declared above any list that
 * nests it. Moved below that list, it would still be null when the nesting list is built.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import app.graphql.fields.scalarField as buildRequest
import app.graphql.BooleanScalarType
import app.graphql.ContentItemType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.PostType
import app.graphql.StringScalarType
import app.graphql.UserType
import app.graphql.VoteType

object PostQueryFields {

    /**
     * Full author selection: identity, teacher and pro flags, and avatarImgproxyUrl, which
     * notNull().list() types as a nullable list of non-null strings.
     */
    val userFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
        buildRequest("permalink", StringScalarType.type),
        CompiledField.Builder("isTeacher", BooleanScalarType.type).build(),
        buildRequest("proPlus", BooleanScalarType.type),
        CompiledField.Builder(
            "avatarImgproxyUrl",
            StringScalarType.type.notNull().list()
        ).build(),
    )

    /**
     * Three-field author selection, nested only in postFields, where just the name and permalink
     * are requested.
     */
    val userSummaryFields: List<CompiledSelection> =
        listOf(
            buildRequest("id", IdScalarType.type),
            buildRequest("fullNameOrPermalink", StringScalarType.type),
            buildRequest("permalink", StringScalarType.type)
        )

    /**
     * Selection for latestPost: its id, its author through userSummaryFields, and createdAt typed
     * as an Int scalar.
     */
    val postFields: List<CompiledSelection> =
        listOf(
            buildRequest("id", IdScalarType.type),
            CompiledField.Builder(
                "user",
                UserType.type
            )
                .apply { selections(userSummaryFields) }
                .build(),
            CompiledField.Builder(
                "createdAt",
                IntScalarType.type
            ).build(),
        )

    /**
     * Selection for firstDisplayableContentItem, requesting both the htmlContent and descriptionMd
     * forms of the content.
     */
    val contentFields: List<CompiledSelection> =
        listOf(
            buildRequest("id", IdScalarType.type),
            buildRequest("itemType", IntScalarType.type),
            buildRequest("humanizedItemType", StringScalarType.type),
            buildRequest("htmlContent", StringScalarType.type),
            buildRequest("descriptionMd", StringScalarType.type)
        )

    /**
     * Only id and the avatar URL list, so each voter nested through voterFields carries nothing
     * else.
     */
    val avatarFields: List<CompiledSelection> =
        listOf(
            buildRequest("id", IdScalarType.type),
            CompiledField.Builder(
                "avatarImgproxyUrl",
                StringScalarType.type.notNull().list()
            ).build(),
        )

    /**
     * Each vote's id plus its user, narrowed to avatarFields.
     */
    val voterFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                "id",
                IdScalarType.type
            ).build(),
            CompiledField.Builder(
                "user",
                UserType.type
            )
                .apply { selections(avatarFields) }
                .build(),
        )

    /**
     * Top-level selection. user, latestPost, firstDisplayableContentItem and latestVotes are
     * object fields whose subselections come from the lists above, and the rest are scalars.
     */
    val postListFields: List<CompiledSelection> =
        listOf(
            buildRequest("id", IdScalarType.type),
            buildRequest("title", StringScalarType.type),
            buildRequest("language", StringScalarType.type),
            buildRequest("votedByUser", BooleanScalarType.type),
            CompiledField.Builder(
                "user",
                UserType.type
            )
                .apply { selections(userFields) }
                .build(),
            buildRequest("accumulatedVotesCount", IntScalarType.type),
            buildRequest("publishedPostsCount", IntScalarType.type),
            buildRequest("isPractice", BooleanScalarType.type),
            buildRequest("practiceNumber", StringScalarType.type),
            CompiledField.Builder(
                "latestPost",
                PostType.type
            )
                .apply { selections(postFields) }
                .build(),
            buildRequest(
                "createdAt",
                IntScalarType.type
            ),
            CompiledField.Builder(
                "firstDisplayableContentItem",
                ContentItemType.type
            )
                .apply { selections(contentFields) }
                .build(),
            CompiledField.Builder(
                "latestVotes",
                VoteType.type.notNull().list()
            )
                .apply {
                // Sends limit with value 5 on latestVotes. The field is typed as a nullable list
                // of non-null Vote objects.
                arguments(listOf(
                    CompiledArgument.Builder(
                        "limit",
                        5,
                    ).build()
                ))
            }
                .apply { selections(voterFields) }
                .build(),
            buildRequest("locked", BooleanScalarType.type),
        )
}
