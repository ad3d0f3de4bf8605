package editor.capture

import com.karumi.dexter.PermissionToken

/**
 * Lets a pending Dexter permission request go on, exactly as PermissionContinuation does.
 */
object PermissionRetry: (PermissionToken?) -> Unit {
    override fun invoke(
        token: PermissionToken?,
    ) {
        token?.continuePermissionRequest()
    }
}
