/*
 * Adapts a plain callback to Dexter's error listener, invoking it for every error while ignoring
 * the DexterError details.
 */
package app.permissions

import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener

class PermissionRequestErrorHandler(private val onErrorPermissionRequest: () -> Unit) :
    PermissionRequestErrorListener {
    override fun onError(error: DexterError) = onErrorPermissionRequest.invoke()
}
