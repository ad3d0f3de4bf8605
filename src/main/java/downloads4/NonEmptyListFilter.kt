/*
 * Maps a list to whether it is non-empty; observeAllLessons uses it for isDownloading.
 */
package downloads4

import io.reactivex.rxjava3.functions.Function

class NonEmptyListFilter<T, R> : Function<Any?, Any?> {
    override fun apply(list: Any?): Any {
        return !(list as List<*>).isEmpty()
    }

    companion object {
        val instance = NonEmptyListFilter<Any?, Any?>()
    }
}
