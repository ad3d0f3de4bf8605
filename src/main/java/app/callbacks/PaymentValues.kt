package app.callbacks

import app.subscription3.PaymentGatewayCallMapper
import io.reactivex.rxjava3.core.Single
import user.User

/** Starts the payment that [mapper] makes for the user and gives the gateway's answer. */
fun Single<User>.flatMap(mapper: PaymentGatewayCallMapper): Single<Any> =
    flatMap { user -> (mapper.apply(user) as Single<*>).map { answer -> answer as Any } }
