/*
 * Adapts three plain callbacks to Dexter's single-permission listener, so callers pass lambdas
 * instead of implementing the interface.
 */
package app.permissions

import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class PermissionResultListener(
    private val onPermissionGranted: () -> Unit,
    private val onPermissionDeniedCustom: (PermissionDeniedResponse) -> Unit,
    private val onPermissionRationaleShouldBeShown: (PermissionToken) -> Unit
) : PermissionListener {
    /**
     * Denied passes its response through to the callback; granted drops its response.
     */
    override fun onPermissionDenied(response: PermissionDeniedResponse) = onPermissionDeniedCustom.invoke(response)
    override fun onPermissionGranted(response: PermissionGrantedResponse) = onPermissionGranted.invoke()
    override fun onPermissionRationaleShouldBeShown(
        permission: PermissionRequest,
        token: PermissionToken
    ) {
        // Only the token reaches the caller; the PermissionRequest argument is dropped.
        onPermissionRationaleShouldBeShown.invoke(token)
    }
}
