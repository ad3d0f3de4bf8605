/*
 * Builds GraphQL selection sets, as Apollo CompiledSelection lists, for a related-item query,
 * nesting small per-object lists into relatedFields. The user, post, content and vote lists match
 * those in PostQueryFields field for field. relatedFields asks for the same fields as
 * postListFields, plus allRelatedImages. Kotlin object properties initialise in declaration order,
 * so each list must stay above every list that nests it, or the nesting list would capture null.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import app.graphql.arguments.contentString as stringArgument
import app.graphql.fields.scalarField as buildRequest
import app.graphql.BooleanScalarType
import app.graphql.ContentItemConnectionType
import app.graphql.ContentItemType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.PostType
import app.graphql.StringScalarType
import app.graphql.UserType
import app.graphql.VoteType
import app.adapters.ListAdapters.fieldList as singleField

object UserQueryFields {

    /**
     * Full user selection for the item's author, with avatarImgproxyUrl as a nullable list of
     * non-null strings.
     */
    val userFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
        buildRequest("permalink", StringScalarType.type),
        CompiledField.Builder("isTeacher", BooleanScalarType.type).build(),
        buildRequest("proPlus", BooleanScalarType.type),
        CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
    )

    /**
     * Short author selection, used only inside postFields.
     */
    val userSummaryFields: List<CompiledSelection> =
        listOf(
            buildRequest("id", IdScalarType.type),
            buildRequest("fullNameOrPermalink", StringScalarType.type),
            buildRequest("permalink", StringScalarType.type)
        )

    /**
     * latestPost selection: id, the author narrowed to userSummaryFields, and createdAt as an Int
     * scalar.
     */
    val postFields: List<CompiledSelection> =
        listOf(
            buildRequest("id", IdScalarType.type),
            CompiledField.Builder("user", UserType.type)
                .apply { selections(userSummaryFields) }
                .build(),
            CompiledField.Builder("createdAt", IntScalarType.type).build(),
        )

    /**
     * Content selection for firstDisplayableContentItem, requesting both htmlContent and
     * descriptionMd.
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
     * Voter user narrowed to id and the avatar URL list.
     */
    val avatarFields: List<CompiledSelection> =
        listOf(
            buildRequest("id", IdScalarType.type),
            CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
        )

    /**
     * One vote: its id and its user through avatarFields.
     */
    val voterFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalarType.type).build(),
            CompiledField.Builder("user", UserType.type)
                .apply { selections(avatarFields) }
                .build(),
        )

    /**
     * Id-only selection for each content node, built through singleField rather than listOf.
     */
    val nodeIdFields: List<CompiledSelection> = singleField("id", IdScalarType.type)

    /**
     * Wraps nodeIdFields under nodes, typed as a nullable list of nullable ContentItem objects, so
     * each node returns just its id.
     */
    val nodesFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                "nodes",
                ContentItemType.type.list()
            )
                .apply { selections(nodeIdFields) }
                .build()
        )

    /**
     * Top-level selection. Object fields take their subselections from the lists above, and all
     * other entries are scalars.
     */
    val relatedFields: List<CompiledSelection> =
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
                    // latestVotes carries the argument limit with value 5, alongside its
                    // voterFields subselection.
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
            CompiledField.Builder("allRelatedImages", ContentItemConnectionType.type)
                .apply {
                    // allRelatedImages receives an after argument built by stringArgument and
                    // first set to 1, then selects nodes through nodesFields.
                    arguments(listOf(
                        stringArgument("after", ""),
                        CompiledArgument.Builder("first", 1).build(),
                    ))
                }
                .apply { selections(nodesFields) }
                .build()
        )
}
