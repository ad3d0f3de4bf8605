package app.support2

import ra.o_2

interface SupportRequestSender {

    data class Params(
        val title: String,
        val message: String,
        val name: String,
        val email: String,
        val countryName: String,
        val networkType: String
    )

    fun send(params: Params): o_2<Any>

}
