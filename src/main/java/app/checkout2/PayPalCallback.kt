package app.checkout2

import app.checkout.PaymentMethod as CheckoutClient
import payment.nonce.PaymentMethodNonce
import app.payment2.Medium
import app.purchase8.MediumType
import app.purchase8.ProviderType
import app.tasks.TaskContinuation
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalBrowserSwitchResultCallback
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.io.File
import java.util.HashMap

/**
 * Shared callback; what [owner] and [argument] hold depends on the callback in use.
 */
class PayPalCallback(
    val owner: Any?,
    val argument: Any?
) : PayPalBrowserSwitchResultCallback, FileDownloadTask.Callback, TaskContinuation {

    /**
     * Callback becomes owner and searchBinding argument, opposite to FacebookTokenListener's
     * constructor.
     */
    constructor(callback: CheckoutClient.Callback, searchBinding: SearchBinding) :
            this(callback as Any, searchBinding as Any)

    override fun onResult(result: PayPalAccountNonce?, error: Exception?) {
        val searchBinding = argument as SearchBinding
        val callback = owner as CheckoutClient.Callback?
        if (error == null && result != null) {
            callback?.onSuccess(
                PaymentMethodNonce(
                    provider = ProviderType.BRAINTREE,
                    mediumType = MediumType.PAYPAL,
                    nonce = result.string,
                    mediumData = Medium(email = result.email)
                )
            )
        } else {
            // Reached also when result is null with no error, so onError may get a null exception.
            callback?.onError(error, searchBinding.paymentGatewayType)
        }
        // Cleared and reset in both branches, after the callback has run.
        searchBinding.storage.preferences.putString("COMPONENT_NAME_ID", "")
        searchBinding.isAwaitingResult = false
    }

    override fun then(task: Task<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val customHeaders = argument as HashMap<String, String>
        // Fetches again with a minimum interval of 0L (the headers stay with the handler); owner must be a ConfigFetchHandler.
        return (owner as ConfigFetchHandler).fetch(0L)
    }

    override fun onComplete(file: File) {
        // Requires a ModelManager.TaskHandler owner and a Model argument, or the casts throw.
        // The downloaded rule file and the model are stored on the task handler, as the model
        // manager's own download callback does (its follow-up runnable is not public).
        val handler = owner as ModelManager.TaskHandler
        handler.model = argument as Model
        handler.ruleFile = file
    }
}
