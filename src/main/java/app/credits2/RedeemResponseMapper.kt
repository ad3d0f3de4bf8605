package app.credits2

import app.content3.Result
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs each redemption response as CreditRedeemSuccessObserver logs a token: a successful text is
 * logged as OK or ERROR by whether it has text; a failure is left to the error log.
 */
class RedeemResponseMapper(val redeemer: CreditRedeemer) : Consumer<Result<String>> {

    override fun accept(response: Result<String>) {
        if (response is Result.Success) CreditRedeemSuccessObserver(redeemer).accept(response.value)
    }
}
