/*
 * Lets a pending Dexter permission request go on; CameraCapture passes it as onRetry.
 */
package editor.capture

import com.karumi.dexter.PermissionToken

object PermissionContinuation: (PermissionToken?) -> Unit {
    override fun invoke(
        token: PermissionToken?,
    ) {
        token?.continuePermissionRequest()
    }
}
