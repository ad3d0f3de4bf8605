/*
 * Consumes a user lookup result and, on success only, sets the user's transaction and credit
 * figures as properties on the USER_PROPERTIES destination with the once flag; a failure is
 * dropped without tracking anything.
 */
package app.tracking9

import app.content3.Result
import app.course.mapping.orFalse
import analytics.AnalyticsEvents
import app.util.unboxOrZero
import io.reactivex.rxjava3.functions.Consumer
import user.User

class TransactionObserver<T>(private val deps: TrackingContext) : Consumer<Result<User>> {
    override fun accept(result: Result<User>) {
        val user = when (result) {
            is Result.Failure -> return
            is Result.Success -> result.value
        }

        // num_credits_available is the pending credit count for Plus users and the string none
        // otherwise, so that property can hold either a number or text.
        deps.eventTracker.trackWithFlag(
            AnalyticsEvents.USER_PROPERTIES,
            arrayOf(
                Pair("captured_transactions_count", user.capturedOrdersCount),
                Pair("courses_redeemed_count", user.coursesRedeemedCount),
                Pair("courses_redeemed_array", user.coursesRedeemedArray),
                Pair("num_credits_available", if (user.isPlus.orFalse()) user.plusPendingCredits.unboxOrZero() else "none")
            ),
            true
        )
    }
}
