/*
 * Defines the selection for a playable media item: streaming and thumbnail URLs, its duration, and
 * two nested asset lists, one for audio and one for video. mediaFields attaches audioAssetFields
 * and videoAssetFields as sub-selections, so both are declared before it.
 */
package app.graphql.response

import app.graphql.AudioAssetType
import app.graphql.BooleanScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.VideoAssetType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection

object MediaQueryFields {
    /**
     * Per audio asset: id, language, downloadUrl, name and the original flag; every field here is
     * a nullable scalar.
     */
    @JvmField
    val audioAssetFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("language", StringScalarType.type).build(),
        CompiledField.Builder("downloadUrl", StringScalarType.type).build(),
        CompiledField.Builder("name", StringScalarType.type).build(),
        CompiledField.Builder("original", BooleanScalarType.type).build(),
    )

    /**
     * Per video asset: url together with its width, height and contentType.
     */
    @JvmField
    val videoAssetFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("url", StringScalarType.type).build(),
        CompiledField.Builder("width", IntScalarType.type).build(),
        CompiledField.Builder("height", IntScalarType.type).build(),
        CompiledField.Builder("contentType", StringScalarType.type).build(),
    )

    /**
     * audioAssets and videoAssets are nullable lists with non-null entries, and each entry is read
     * with its own child list.
     */
    @JvmField
    val mediaFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalarType.type).build(),
        CompiledField.Builder("duration", IntScalarType.type).build(),
        CompiledField.Builder("m3u8Url", StringScalarType.type).build(),
        CompiledField.Builder("audioAssets", AudioAssetType.type.notNull().list())
            .apply { selections(audioAssetFields) }.build(),
        CompiledField.Builder("thumbnailUrl", StringScalarType.type).build(),
        CompiledField.Builder("videoAssets", VideoAssetType.type.notNull().list())
            .apply { selections(videoAssetFields) }.build(),
        CompiledField.Builder("duration", IntScalarType.type).build(),
    )
}
