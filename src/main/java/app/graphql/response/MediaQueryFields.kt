package app.graphql.response

import app.graphql.AudioAssetType
import app.graphql.BooleanScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.VideoAssetType
import P3.p_2
import P3.r_2
import P3.v_2

object MediaQueryFields {
    /**
     * Each audio track is selected with its language, name and the boolean original.
     */
    @JvmField
    val audioAssetFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("language", StringScalarType.type).a(),
        p_2.a_2("downloadUrl", StringScalarType.type).a(),
        p_2.a_2("name", StringScalarType.type).a(),
        p_2.a_2("original", BooleanScalarType.type).a(),
    )

    @JvmField
    val videoAssetFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("url", StringScalarType.type).a(),
        p_2.a_2("width", IntScalarType.type).a(),
        p_2.a_2("height", IntScalarType.type).a(),
        p_2.a_2("contentType", StringScalarType.type).a(),
    )

    /**
     * Per-media selection: an m3u8 playlist url plus separate audio and video asset lists. Each
     * asset in those lists has its own url.
     */
    @JvmField
    val mediaFields: List<v_2> = listOf(
        p_2.a_2("id", IdScalarType.type).a(),
        p_2.a_2("duration", IntScalarType.type).a(),
        p_2.a_2("m3u8Url", StringScalarType.type).a(),
        p_2.a_2("audioAssets", r_2.a(r_2.b(AudioAssetType.type)))
            .apply { f = audioAssetFields }.a(),
        p_2.a_2("thumbnailUrl", StringScalarType.type).a(),
        p_2.a_2("videoAssets", r_2.a(r_2.b(VideoAssetType.type)))
            .apply { f = videoAssetFields }.a(),
        p_2.a_2("duration", IntScalarType.type).a(),
    )
}
