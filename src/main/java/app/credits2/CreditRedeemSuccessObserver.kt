/*
 * Logs a redemption result from the returned token: OK when the token passes hasText, ERROR for
 * any other token.
 */
package app.credits2

import io.reactivex.rxjava3.functions.Consumer
import util.text.hasText

class CreditRedeemSuccessObserver(
    val redeemer: CreditRedeemer
) : Consumer<String> {

    override fun accept(redeemToken: String) {
        if (redeemToken.hasText()) {
            redeemer.logger.logTicketStatus(status = "OK", message = "Credit was redeemed with BE.")
        } else {
            redeemer.logger.logTicketStatus(status = "ERROR", message = "BE rejected the pro plus credit.")
        }
    }
}
