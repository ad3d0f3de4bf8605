package app.credits2

import app.content3.Result
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a failed redemption into a Failure that holds the app's meaning of the error, after
 * logging it as CreditRedeemErrorObserver does.
 */
class RedeemErrorMapper(val redeemer: CreditRedeemer) : Function<Throwable, Result<String>> {

    override fun apply(error: Throwable): Result<String> {
        CreditRedeemErrorObserver(redeemer).accept(error)
        return Result.Failure(redeemer.errorParser.mapException(error))
    }
}
