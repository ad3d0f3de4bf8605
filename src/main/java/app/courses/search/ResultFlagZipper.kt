package app.courses.search

import app.content3.Result

/**
 * Pairs a search result with the plus flag, result first, the same way the lambda in reloadCourses
 * does.
 */
internal object ResultFlagZipper : ua.c_2<Result<*, *>, Boolean, Pair<Result<*, *>, Boolean>> {
    override fun g(result: Result<*, *>, isPlus: Boolean) = result to isPlus
}
