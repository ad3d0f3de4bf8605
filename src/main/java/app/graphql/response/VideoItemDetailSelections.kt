/*
 * Defines the compiled Apollo selection set for a video item's details: its id, duration, m3u8Url
 * and thumbnailUrl, all with nullable types.
 */
package app.graphql.response

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType

object VideoItemDetailSelections {

    val selections: List<CompiledSelection>
      
    init {
        // The list is built once, when the object is first accessed, and is read-only afterwards.
        selections = listOf(
            CompiledField.Builder("id", IdScalarType.type).build(),
            CompiledField.Builder("duration", IntScalarType.type).build(),
            CompiledField.Builder("m3u8Url", StringScalarType.type).build(),
            CompiledField.Builder("thumbnailUrl", StringScalarType.type).build(),
            CompiledField.Builder("duration", IntScalarType.type).build()
        )
    }
}
