/*
 * Emits true when the loaded downloads list has at least one item, and false when it is empty.
 */
package downloads4

import io.reactivex.rxjava3.functions.Function

class NonEmptyDownloadsFilter<T, R> : Function<Any?, Any?> {
    override fun apply(downloads: Any?): Any {
        return !(downloads as List<*>).isEmpty()
    }

    companion object {
        val instance = NonEmptyDownloadsFilter<Any?, Any?>()
    }
}
