/*
 * Builds the login flow as a Single whose subscribe logic is a MultiCallback holding this
 * provider, with a MultiCallbackAdapter run on success or failure. Each getLoginFlow call makes a
 * new MultiCallback, which every subscriber of that Single shares.
 */
package app.auth

import app.session.reset.MultiCallback
import app.session.reset.MultiCallbackAdapter
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

internal class FacebookLoginProviderImpl(
    val callbackManager: CallbackManager,
    val loginManager: LoginManager
) : FacebookLoginProvider {

    override fun getLoginFlow(): Single<String> {
        val state = MultiCallback(this)
        return Single.create(state).doOnTerminate(
            MultiCallbackAdapter(this, 5)
        )
    }
}
