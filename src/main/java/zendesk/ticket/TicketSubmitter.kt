/*
 * Declares a ticket-sending contract: callers fill Params with ticket text, contact and context
 * fields and receive an untyped Single.
 */
package zendesk.ticket

import io.reactivex.rxjava3.core.Single

interface TicketSubmitter {

    fun sendTicket(params: Params): Single<Any>

    data class Params(
        val title: String,
        val message: String,
        val name: String,
        val email: String,
        val countryName: String,
        val networkType: String
    )
}
