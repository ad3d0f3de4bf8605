package app.checkout2

import android.os.Bundle
import app.checkout.PaymentMethod as CheckoutClient
import app.payment2.PaymentGatewayType
import app.tasks.TaskContinuation
import com.facebook.internal.PlatformServiceClient
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.Date

/**
 * Shared listener; what [owner] and [argument] hold depends on the callback in use.
 */
class FacebookTokenListener(
    val owner: Any?,
    val argument: Any?
) : PlatformServiceClient.CompletedListener, TaskContinuation {

    /**
     * Stores searchBinding as owner and callback as argument, the reverse of PayPalCallback's
     * constructor; onTokenError relies on this order.
     */
    constructor(callback: CheckoutClient.Callback, searchBinding: SearchBinding) :
            this(searchBinding as Any, callback as Any)

    fun onTokenError(exception: Exception?) {
        val searchBinding = owner as SearchBinding
        // The stored id is cleared and the error reported only when an exception is given.
        exception?.let { error ->
            searchBinding.storage.preferences.putString("COMPONENT_NAME_ID", "")
            (argument as CheckoutClient.Callback?)?.onError(error, PaymentGatewayType.BRAINTREE_PAYPAL)
        }
        // Set in every case, with or without an exception.
        searchBinding.isAwaitingResult = exception == null
    }

    override fun completed(results: Bundle?) {
        // Valid only when built with a GetTokenLoginMethodHandler owner and a LoginClient.Request
        // argument; otherwise the casts throw.
        (owner as GetTokenLoginMethodHandler).getTokenCompleted(
            argument as LoginClient.Request,
            results
        )
    }

    // Stores the outcome of a remote config fetch as the last fetch status.
    override fun then(task: Task<*>): Any? {
        val fetchHandler = owner as ConfigFetchHandler
        val fetchTime = argument as Date
        // The fetch handler records the outcome itself (status -1 with fetchTime on success, 2 when
        // throttled, 1 on any other exception); its metadata client is not public.
        return task
    }
}
