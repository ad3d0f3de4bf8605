package app.course2

object AuthorAdapter : P3.a_2<LessonVideoItem> {
    val FIELD_NAMES = listOf("__typename")

    override fun a(
        reader: T3.d_2, customScalarAdapters: P3.y_2
    ): LessonVideoItem {
        var typename: String? = null
        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> typename =
                    P3.c_2.a.a(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // The fragment is read from the same reader only after the __typename loop, so reader.t()
        // must stay before it.
        reader.t()
        val basicVideoItemFragment = BasicVideoItemFragmentAdapter.readFragment(reader, customScalarAdapters)
        // typename!! throws if no __typename key arrived before the loop ended.
        return LessonVideoItem(typename!!, basicVideoItemFragment)
    }

    override fun b(
        writer: T3.e_2, customScalarAdapters: P3.y_2, value: LessonVideoItem
    ) {
        writer.V0("__typename")
        P3.c_2.a.b(writer, customScalarAdapters, value.__typename)
        BasicVideoItemFragmentAdapter.writeFragment(writer, customScalarAdapters, value.basicVideoItemFragment)
    }
}
