/*
 * Sends a support request from one Params value holding the message text and sender details,
 * answering with a Single.
 */
package app.support2

import io.reactivex.rxjava3.core.Single

interface SupportRequestSender {

    data class Params(
        val title: String,
        val message: String,
        val name: String,
        val email: String,
        val countryName: String,
        val networkType: String
    )

    fun send(params: Params): Single<Any>

}
