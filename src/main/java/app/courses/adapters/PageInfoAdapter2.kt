package app.courses.adapters

import app.courses5.GetWishlistsByUserIdIncludingCourseQuery.PageInfo

internal object PageInfoAdapter2 : P3.a_2<PageInfo> {
	private val RESPONSE_NAMES = listOf("endCursor", "startCursor", "hasPreviousPage", "hasNextPage")

	override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): PageInfo {
		var endCursor: String? = null
		var startCursor: String? = null
		var hasPreviousPage: Boolean? = null
		var hasNextPage: Boolean? = null

		// The cursors may stay null. The loop ends on any result outside 0 to 3.
		loop@ while(true) {
			when(reader.I0(RESPONSE_NAMES)) {
				0 -> endCursor = P3.c_2.e.a(reader, customScalarAdapters)
				1 -> startCursor = P3.c_2.e.a(reader, customScalarAdapters)
				2 -> hasPreviousPage = P3.c_2.c.a(reader, customScalarAdapters)
				3 -> hasNextPage = P3.c_2.c.a(reader, customScalarAdapters)

				else -> break@loop
			}
		}

		// Both page flags are required here: if either key never arrives, !! throws
		// NullPointerException.
		return PageInfo(
				endCursor,
				startCursor,
				hasPreviousPage!!,
				hasNextPage!!)
	}

	override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: PageInfo) {
		writer.V0("endCursor")
		P3.c_2.e.b(writer, customScalarAdapters, value.endCursor)
		writer.V0("startCursor")
		P3.c_2.e.b(writer, customScalarAdapters, value.startCursor)
		writer.V0("hasPreviousPage")
		P3.c_2.c.b(writer, customScalarAdapters, value.hasPreviousPage)
		writer.V0("hasNextPage")
		P3.c_2.c.b(writer, customScalarAdapters, value.hasNextPage)
	}
}
