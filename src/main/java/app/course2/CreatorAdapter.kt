package app.course2

object CreatorAdapter : P3.a_2<FinalProjectVideoItem> {
        val FIELD_NAMES = listOf("__typename")
        override fun a(
            reader: T3.d_2, customScalarAdapters: P3.y_2
        ): FinalProjectVideoItem {
            // This has the same shape as AuthorAdapter. __typename is required, and a missing key
            // makes typename!! throw below.
            var typename: String? = null
            while (true) {
                when (reader.I0(FIELD_NAMES)) {
                    0 -> typename =
                        P3.c_2.a.a(reader, customScalarAdapters) as String
                    else -> break
                }
            }
            // The basic video fragment is read only after the __typename loop ends, so keep
            // reader.t() first.
            reader.t()
            val basicVideoItemFragment = BasicVideoItemFragmentAdapter.readFragment(reader, customScalarAdapters)
            return FinalProjectVideoItem(__typename = typename!!, basicVideoItemFragment = basicVideoItemFragment)
        }

        override fun b(
            writer: T3.e_2, customScalarAdapters: P3.y_2, value: FinalProjectVideoItem
        ) {
            writer.V0("__typename")
            P3.c_2.a.b(writer, customScalarAdapters, value.__typename)
            BasicVideoItemFragmentAdapter.writeFragment(writer, customScalarAdapters, value.basicVideoItemFragment)
        }

}
