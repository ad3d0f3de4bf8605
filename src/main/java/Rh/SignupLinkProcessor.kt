/*
 * Claims any URL containing "signup" and runs ScreenActionLambda kind 4 on the navigator; the URL
 * itself is not passed on.
 */
package Rh

import Bo.ScreenActionLambda
import app.serialization.SerializerHelpers
import Hp.AppNavigator
import io.reactivex.rxjava3.core.Single

class SignupLinkProcessor : LinkProcessor {

    override fun matches(url: String): Boolean = url.contains("signup")

    override fun handle(url: String, navigator: AppNavigator): Single<*> =
        SerializerHelpers.createTransformedStore(ScreenActionLambda(navigator, 4))
}
