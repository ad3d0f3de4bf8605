package app.graphql.selections

import app.graphql.StringScalarType
import app.graphql.VideoItemConnectionType
import app.graphql.response.NodeQueryFields
import P3.n_2
import P3.p_2
import P3.q_2
import P3.r_2
import P3.v_2
import P3.x_2

object VideoItemConnectionSelections {
    // On a field builder, e holds the arguments and f the child selections.
    val typenameSelections: List<v_2> =
        listOf(
            p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
            q_2.a_2("VideoItemConnection", listOf("VideoItemConnection"))
                .apply { b(NodeQueryFields.nodesFields) }
                .a()
        )

    val mostRecentViewedSelections: List<v_2> =
        listOf(
            p_2
                .a_2("mostRecentViewedVideoItems", VideoItemConnectionType.type)
                .apply {
                    // first is the literal 1, so at most one video item comes back per call.
                    // courseId is the only variable.
                    e = listOf(
                        n_2.a_2("courseId", x_2("courseId")).a(),
                        n_2.a_2("first", 1).a()
                    )
                }.apply { f = typenameSelections }
                .a()
        )
}
