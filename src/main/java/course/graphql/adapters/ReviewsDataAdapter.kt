package course.graphql.adapters

import Gh.b_2
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.course.GetTelvoNiaAccessInfoQuery
import courses.graphql.TelvoNiaAccessInfoConnectionAdapter
import courses.graphql.TelvoNiaAccessInfoNodeAdapter

object ReviewsDataAdapter : a_2<GetTelvoNiaAccessInfoQuery.Course2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun a(
        reader: d_2,
        customScalarAdapters: y_2
    ): GetTelvoNiaAccessInfoQuery.Course2 {
        var __typename: String? = null
        // Only __typename is taken in this loop, which ends on the first result other than 0.
        loop@ while(true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The connection is parsed from the same reader right after this call, so these two steps
        // must keep this order.
        reader.t()
        val connection = TelvoNiaAccessInfoConnectionAdapter.fromJson(reader, customScalarAdapters)

        return GetTelvoNiaAccessInfoQuery.Course2(
            __typename = __typename!!,
            connection = connection
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: GetTelvoNiaAccessInfoQuery.Course2
    ) {
        writer.V0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)
        run {
            val value = value.connection
            // The connection is written as a "nodes" list, each element through
            // TelvoNiaAccessInfoNodeAdapter.
            writer.V0("nodes")
            b_2.e(c_2.a(c_2.b(TelvoNiaAccessInfoNodeAdapter, true))).b(writer, customScalarAdapters, value.nodes)
        }
    }
}
