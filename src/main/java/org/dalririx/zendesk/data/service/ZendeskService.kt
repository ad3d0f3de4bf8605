package org.dalririx.zendesk.data.service

import Iu.a_2
import Iu.o_2
import support.ticket.ZendeskParamsRequest

interface ZendeskService
{
    // The ticket payload is the annotated request body; the response body type is left as Any.
    @o_2("/api/v2/tickets.json")
    fun sendTicket(@a_2 request: ZendeskParamsRequest): ra.o_2<Any>
}
