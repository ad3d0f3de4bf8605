package courselist

import app.content3.Result
import app.downloads.viewmodel.MyCourseResults
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

/** A user's course page as its result: the courses, or why they could not be read. */
object UserResultMapper : Function<Any, Result<Any>> {
    override fun apply(page: Any): Result<Any> = (page as MyCourseResults).result
}

/** The signed-in account as a successful result. */
object ContentResultMapper : Function<Any, Result<Any>> {
    override fun apply(account: Any): Result<Any> = Result.Success(account)
}

/**
 * The user's courses and the account together: a success with both values as a pair, or the first of the
 * two failures.
 */
object UserContentZipper : BiFunction<Result<Any>, Result<Any>, Result<Pair<Any, Any>>> {
    override fun apply(user: Result<Any>, content: Result<Any>): Result<Pair<Any, Any>> = when {
        user is Result.Failure -> Result.Failure(user.error)
        content is Result.Failure -> Result.Failure(content.error)
        else -> Result.Success(Pair((user as Result.Success).value, (content as Result.Success).value))
    }
}
