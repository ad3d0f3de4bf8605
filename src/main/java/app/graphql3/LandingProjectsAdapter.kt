package app.graphql3

import app.course3.TelvoNiaQuery.MiveRoProjects
import app.course3.TelvoNiaQuery.Data

/**
 * Top-level Data for TelvoNiaQuery. miveRoProjects is read through EdgesAdapter and
 * stays null when it is missing.
 */
object LandingProjectsAdapter : P3.a_2<Data> {
    val RESPONSE_NAMES = listOf("miveRoProjects")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): Data {
        var miveRoProjects: MiveRoProjects? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> miveRoProjects = P3.c_2.a(P3.c_2.b(EdgesAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            miveRoProjects = miveRoProjects
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: Data) {
        // Uses the same wrapping as in a, so the written value matches what a reads.
        writer.V0("miveRoProjects")
        (P3.c_2.a(P3.c_2.b(EdgesAdapter, false))).b(
            writer, customScalarAdapters, value.miveRoProjects)
    }
}
