package app.graphql.response

import P3.p_2
import P3.v_2
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType

/**
 * A flat field list for video detail, with no nested selections, unlike
 * VideoItemWithProgressionSelections.
 */
object VideoItemDetailSelections {

    val selections: List<v_2>
      
    init {
        selections = listOf(
            p_2.a_2("id", IdScalarType.type).a(),
            p_2.a_2("duration", IntScalarType.type).a(),
            p_2.a_2("m3u8Url", StringScalarType.type).a(),
            p_2.a_2("thumbnailUrl", StringScalarType.type).a(),
            p_2.a_2("duration", IntScalarType.type).a()
        )
    }
}
