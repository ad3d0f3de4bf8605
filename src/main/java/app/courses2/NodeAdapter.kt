package app.courses2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

object NodeAdapter : a_2<CoursesAccessInfoConnection.Node> {
    private val TYPENAME_FIELD = listOf("__typename")

    override fun a(reader: d_2, customScalarAdapters: y_2): CoursesAccessInfoConnection.Node {
        var __typename: String? = null
        while (true) {
            // Only __typename is read here; the first non-matching result breaks out of the loop.
            when (reader.I0(TYPENAME_FIELD)) {
                0 -> __typename = c_2.a.a(reader, customScalarAdapters) as String
                else -> break
            }
        }
        reader.t()
        // The access-info keys sit at the same level as __typename, so they are parsed from this
        // same reader.
        val coursesAccessInfo = CoursesAccessInfoParser.a(reader, customScalarAdapters)
        return CoursesAccessInfoConnection.Node(
            __typename = __typename!!,
            coursesAccessInfo = coursesAccessInfo
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: CoursesAccessInfoConnection.Node) {
        writer.V0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)

        // Written flat beside __typename, mirroring how a() reads them.
        val coursesAccessInfo = value.coursesAccessInfo
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, coursesAccessInfo.id)
        writer.V0("userAccess")
        val booleanAdapter = c_2.h
        booleanAdapter.b(writer, customScalarAdapters, coursesAccessInfo.userAccess)
        writer.V0("purchasedByUser")
        booleanAdapter.b(writer, customScalarAdapters, coursesAccessInfo.purchasedByUser)
    }
}
