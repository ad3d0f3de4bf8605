package lessondownloads

import io.reactivex.rxjava3.functions.Function

/** The results of removing several lessons' files, as the number of lessons removed. */
object ResultMapper : Function<List<Any>, Int> {
    override fun apply(results: List<Any>): Int = results.size
}
