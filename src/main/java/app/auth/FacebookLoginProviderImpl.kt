package app.auth

import app.session.reset.MultiCallback
import app.session.reset.MultiCallbackAdapter
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import Da.a_2
import Da.h_2

internal class FacebookLoginProviderImpl(
    val callbackManager: CallbackManager,
    val loginManager: LoginManager
) : FacebookLoginProvider {

    override fun getLoginFlow(): h_2<*> {
        val state = MultiCallback(this)
        return h_2(
            a_2(state),
            MultiCallbackAdapter(this, 5)
        )
    }
}
