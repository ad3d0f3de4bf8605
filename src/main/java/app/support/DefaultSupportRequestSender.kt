/*
 * Adapts the app's support request sender to the ticket submitter by copying six request fields
 * into the submitter's own parameter type.
 */
package app.support

import app.support2.SupportRequestSender
import io.reactivex.rxjava3.core.Single
import zendesk.ticket.TicketSubmitter

/** Sends a support request as a help-desk ticket through [ticketSubmitter], field for field. */
class DefaultSupportRequestSender(private val ticketSubmitter: TicketSubmitter) : SupportRequestSender {

    /**
     * Nothing is checked or changed on the way. The Single returned is the submitter's own, so its
     * result and its errors pass straight to the caller.
     */
    override fun send(params: SupportRequestSender.Params): Single<Any> =
        ticketSubmitter.sendTicket(
            TicketSubmitter.Params(
                title = params.title,
                message = params.message,
                name = params.name,
                email = params.email,
                countryName = params.countryName,
                networkType = params.networkType
            )
        )
}
