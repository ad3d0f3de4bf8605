package app.graphql.response

import P3.p_2
import P3.q_2
import P3.r_2
import P3.v_2
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.VideoItemUserProgressionType

object VideoItemWithProgressionSelections {

    val progressionSelections: List<v_2>
    val videoItemSelections: List<v_2>

    init {
        // This must stay first in init, since videoItemUserProgression below nests this list.
        progressionSelections = listOf(
            p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
            q_2.a_2(
                "VideoItemUserProgression",
                listOf("VideoItemUserProgression")
            ).apply {
                b(UserProgressionSelections.selections)
            }.a()
        )

        videoItemSelections = listOf(
            p_2.a_2("id", IdScalarType.type).a(),
            p_2.a_2("duration", IntScalarType.type).a(),
            p_2.a_2("videoItemUserProgression", VideoItemUserProgressionType.type).apply {
                // Nests the progression list built above under this field.
                f = progressionSelections
            }.a()
        )
    }
}
