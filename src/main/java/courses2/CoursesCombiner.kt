/*
 * Pairs a courses result with a boolean flag, both unchanged, as an RxJava BiFunction, for example
 * as the combiner of a zip.
 */
package courses2

import app.content3.Result
import io.reactivex.rxjava3.functions.BiFunction

object CoursesCombiner : BiFunction<Result<Any?>,Boolean,Pair<Result<Any?>,Boolean>> {
    override fun apply( coursesResult: Result<Any?>, flag : Boolean): Pair<Result<Any?>, Boolean> {
        return Pair(coursesResult, flag)
    }

}
