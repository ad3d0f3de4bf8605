package app.graphql.response

import app.graphql.StringScalarType
import app.graphql.VideoItemType
import P3.p_2
import P3.q_2
import P3.r_2
import P3.v_2

/**
 * Selection for a nodes lookup. It reuses LessonQueryFields, which does not refer back to this
 * object.
 */
object NodeQueryFields {
    @JvmField
    val videoItemNodeFields: List<v_2> = listOf(
        p_2.a_2("__typename", r_2.b(StringScalarType.type)).a(),
        q_2.a_2("VideoItem", listOf("VideoItem"))
            .apply { b(LessonQueryFields.videoItemFields) }.a(),
    )

    /**
     * Each entry of nodes is read with videoItemNodeFields. A node that is not a VideoItem yields
     * only its __typename.
     */
    @JvmField
    val nodesFields: List<v_2> = listOf(
        p_2.a_2("nodes", r_2.a(VideoItemType.type))
            .apply { f = videoItemNodeFields }.a(),
    )
}
