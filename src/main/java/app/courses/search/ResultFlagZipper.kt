package app.courses.search

import app.content3.Result
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Pairs a search result with the plus flag, result first, the same way the lambda in reloadCourses
 * does.
 */
internal object ResultFlagZipper : BiFunction<Result<*, *>, Boolean, Pair<Result<*, *>, Boolean>> {
    override fun apply(result: Result<*, *>, isPlus: Boolean) = result to isPlus
}
