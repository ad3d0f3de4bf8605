/*
 * Lets a pending Dexter permission request proceed; null tokens are ignored.
 */
package app.listeners3

import com.karumi.dexter.PermissionToken

object PermissionContinueLambda : (PermissionToken?) -> Unit {

    override fun invoke(token: PermissionToken?) {
        token?.continuePermissionRequest()
    }
}
