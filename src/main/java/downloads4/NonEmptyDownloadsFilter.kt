package downloads4

import ua.i_2

class NonEmptyDownloadsFilter<T, R> : i_2<Any?, Any?> {
    /**
     * Returns false for an empty list. Null or non-list input throws on the cast.
     */
    override fun apply(downloads: Any?): Any {
        return !(downloads as List<*>).isEmpty()
    }

    companion object {
        val instance = NonEmptyDownloadsFilter<Any?, Any?>()
    }
}
