package app.graphql.assets

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2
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
import fields.buildRequest

/**
 * Compiled selections for video items with their audio, video and subtitle assets.
 */
object AssetFields {

    private val videoAssetFields =
        buildList {
            add(buildRequest("id", IdScalarType.TYPE))
            add(buildRequest("url", StringScalarType.TYPE))
            add(p_2.a_2("width", IntScalarType.TYPE).a())
            add(buildRequest("height", IntScalarType.TYPE))
            add(buildRequest("contentType", StringScalarType.TYPE))
        }

    private val audioAssetFields = buildList {
        add(p_2.a_2("id", IdScalarType.TYPE).a())
        add(p_2.a_2("language", StringScalarType.TYPE).a())
        add(buildRequest("downloadUrl", StringScalarType.TYPE))
        add(buildRequest("name", StringScalarType.TYPE))
        add(p_2.a_2("original", BooleanScalarType.TYPE).a())
    }

    private val vttFields = buildList {
        add(buildRequest("locale", StringScalarType.TYPE))
        add(buildRequest("url", StringScalarType.TYPE))
        add(buildRequest("name", StringScalarType.TYPE))
    }

    // Declared after the asset lists it uses so they are initialized first.
    private val mediaFields: List<v_2> =
        buildList {
            add(buildRequest("id", IdScalarType.TYPE))

            // Each asset list takes its sub-selection from the matching field list declared above.
            add(p_2.a_2("audioAssets", r_2.a(r_2.b(AudioAssetType.TYPE))).b(audioAssetFields).a())
            add(p_2.a_2("videoAssets", r_2.a(r_2.b(VideoAssetType.TYPE))).b(videoAssetFields).a())
            add(p_2.a_2("vtts", r_2.a(r_2.b(VideoItemSubtitleType.TYPE))).b(vttFields).a())
        }

    /**
     * Like mediaFields, nodes, edges and videoItems each read the value declared above them, so
     * declaration order must stay innermost first.
     */
    private val nodes: List<v_2> =
        listOf(
            p_2.a_2("node", VideoItemType.TYPE).b(mediaFields).a()
        )

    private val edges: List<v_2> =
        listOf(
            p_2.a_2("edges", r_2.a(VideoItemEdgeType.TYPE)).b(nodes).a()
        )

    /**
     * This is the only public selection, nested as videoItems, then edges, then node, then the
     * media fields and their asset lists.
     */
    val videoItems: List<v_2> =
        listOf(
            p_2.a_2("videoItems", VideoItemConnectionType.TYPE)
                .apply {
                    // The id argument of videoItems comes from x_2 named videoItemIds, so callers
                    // must supply that value.
                    e = listOf(n_2.a_2(
                        "id",
                        x_2("videoItemIds")
                    ).a())
                }
                .b(edges)
                .a()

        )
}
