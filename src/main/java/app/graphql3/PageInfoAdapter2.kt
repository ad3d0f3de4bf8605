package app.graphql3

import app.course3.ReviewsQuery

object PageInfoAdapter2 : Adapter<ReviewsQuery.PageInfo> {

    /**
     * Each index here picks the branch in fromJson, so the two must stay in the same order.
     */
    val RESPONSE_NAMES = listOf("endCursor", "startCursor", "hasPreviousPage", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewsQuery.PageInfo {
        var endCursor: String? = null
        var startCursor: String? = null
        // Both flags start as null so that a missing key can be detected at the return.
        var hasPreviousPage: Boolean? = null
        var hasNextPage: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> endCursor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> startCursor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> hasPreviousPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> hasNextPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! makes a response without hasPreviousPage or hasNextPage throw
        // NullPointerException. Both cursors may stay null.
        return ReviewsQuery.PageInfo(endCursor, startCursor, hasPreviousPage!!, hasNextPage!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReviewsQuery.PageInfo) {
        writer.name("endCursor")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("startCursor")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
        writer.name("hasPreviousPage")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
        writer.name("hasNextPage")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
