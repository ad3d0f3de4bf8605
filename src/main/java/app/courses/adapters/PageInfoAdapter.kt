package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.GetUserCoursesListsQuery

internal object PageInfoAdapter : a_2<GetUserCoursesListsQuery.PageInfo> {

    /**
     * The cursors may be null, but both page flags are required.
     */
    val RESPONSE_NAMES = listOf("endCursor", "startCursor", "hasPreviousPage", "hasNextPage")

    override fun a(reader: d_2, customScalarAdapters: y_2): GetUserCoursesListsQuery.PageInfo {
        var _endCursor: String? = null
        var _startCursor: String? = null
        var _hasPreviousPage: Boolean? = null
        var _hasNextPage: Boolean? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> _endCursor = c_2.e.a(reader, customScalarAdapters)
                1 -> _startCursor = c_2.e.a(reader, customScalarAdapters)
                // The page flags use c_2.c, not the c_2.h used for other booleans in these
                // adapters.
                2 -> _hasPreviousPage = c_2.c.a(reader, customScalarAdapters)
                3 -> _hasNextPage = c_2.c.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without hasPreviousPage or hasNextPage throws NullPointerException here
        // rather than defaulting to false.
        return GetUserCoursesListsQuery.PageInfo(
            endCursor = _endCursor,
            startCursor = _startCursor,
            hasPreviousPage = _hasPreviousPage!!,
            hasNextPage = _hasNextPage!!)
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetUserCoursesListsQuery.PageInfo) {
        writer.V0("endCursor")
        c_2.e.b(writer, customScalarAdapters, value.endCursor)
        writer.V0("startCursor")
        c_2.e.b(writer, customScalarAdapters, value.startCursor)
        writer.V0("hasPreviousPage")
        c_2.c.b(writer, customScalarAdapters, value.hasPreviousPage)
        writer.V0("hasNextPage")
        c_2.c.b(writer, customScalarAdapters, value.hasNextPage)
    }
}
