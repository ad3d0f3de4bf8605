/*
 * Builds the Apollo compiled selection tree for a query of video items. Scalar asset fields nest
 * under node, node under edges, and edges under the videoItems connection field. The private lists
 * are composed from the bottom up, and Kotlin initializes object properties in declaration order,
 * so each list must be declared before any list that uses it. root exposes the finished tree,
 * which needs a variable named videoItemIds at execution.
 */
package app.graphql.assets

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.graphql.AudioAssetType
import app.graphql.BooleanScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.VideoAssetType
import app.graphql.VideoItemConnectionType
import app.graphql.VideoItemEdgeType
import app.graphql.VideoItemSubtitleType
import app.graphql.VideoItemType
import app.graphql.fields.scalarField as buildRequest

/**
 * Compiled selections for video items with their audio, video and subtitle assets.
 */
object AssetFields {

    private val videoAssetFields =
        buildList {
            // Leaf fields carry no sub-selections and are built either with the aliased
            // scalarField helper or with CompiledField.Builder directly.
            add(buildRequest("id", IdScalarType.TYPE))
            add(buildRequest("url", StringScalarType.TYPE))
            add(CompiledField.Builder("width", IntScalarType.TYPE).build())
            add(buildRequest("height", IntScalarType.TYPE))
            add(buildRequest("contentType", StringScalarType.TYPE))
        }

    private val audioAssetFields = buildList {
        add(CompiledField.Builder("id", IdScalarType.TYPE).build())
        add(CompiledField.Builder("language", StringScalarType.TYPE).build())
        add(buildRequest("downloadUrl", StringScalarType.TYPE))
        add(buildRequest("name", StringScalarType.TYPE))
        add(CompiledField.Builder("original", BooleanScalarType.TYPE).build())
    }

    private val vttFields = buildList {
        add(buildRequest("locale", StringScalarType.TYPE))
        add(buildRequest("url", StringScalarType.TYPE))
        add(buildRequest("name", StringScalarType.TYPE))
    }

    // Declared after the asset lists it uses so they are initialized first.
    private val mediaFields: List<CompiledSelection> =
        buildList {
            add(buildRequest("id", IdScalarType.TYPE))

            // notNull().list() types each asset field as a nullable list of non-null elements, so
            // the list may be absent but no entry in it may be null.
            add(CompiledField.Builder("audioAssets", AudioAssetType.TYPE.notNull().list()).selections(audioAssetFields).build())
            add(CompiledField.Builder("videoAssets", VideoAssetType.TYPE.notNull().list()).selections(videoAssetFields).build())
            add(CompiledField.Builder("vtts", VideoItemSubtitleType.TYPE.notNull().list()).selections(vttFields).build())
        }

    /**
     * node is typed without notNull, so an edge may come back with a null node.
     */
    private val nodes: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("node", VideoItemType.TYPE).selections(mediaFields).build()
        )

    private val edges: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("edges", VideoItemEdgeType.TYPE.list()).selections(nodes).build()
        )

    /**
     * The connection field itself is nullable, and its single id argument is bound to a variable
     * rather than a literal.
     */
    val videoItems: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("videoItems", VideoItemConnectionType.TYPE)
                .apply {
                    // The id argument of videoItems comes from CompiledVariable named videoItemIds, so callers
                    // must supply that value.
                    arguments(listOf(CompiledArgument.Builder(
                        "id",
                        CompiledVariable("videoItemIds")
                    ).build()))
                }
                .selections(edges)
                .build()

        )

    /** The query's root selection: the video items with their assets. */
    val root: List<CompiledSelection> get() = videoItems
}
