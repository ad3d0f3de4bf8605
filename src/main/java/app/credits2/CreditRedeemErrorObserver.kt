/*
 * Logs a failed credit redemption as an ERROR ticket status through the redeemer's logger, with
 * details from the throwable.
 */
package app.credits2

import com.apollographql.apollo3.exception.ApolloHttpException
import io.reactivex.rxjava3.functions.Consumer

class CreditRedeemErrorObserver(
    val redeemer: CreditRedeemer
) : Consumer<Throwable> {

    override fun accept(checkStatusException: Throwable) {
        // For an ApolloHttpException the message adds the HTTP status code. For any other error it
        // uses the cause's message, or the localized message when there is no cause.
        redeemer.logger.logTicketStatus(
            status = "ERROR",
            message = "The credit was not registered at BE. Error: " +
                    if (checkStatusException is ApolloHttpException) {
                        "Exception: $checkStatusException, " +
                                "Code:${checkStatusException.statusCode}, " +
                                "Message: ${checkStatusException.cause?.message}"
                    } else {
                        "Exception: $checkStatusException, " +
                                "Message: ${checkStatusException.cause?.message
                                    ?: checkStatusException.localizedMessage}"
                    }
        )
    }
}
