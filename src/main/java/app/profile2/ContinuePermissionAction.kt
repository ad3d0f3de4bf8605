/*
 * Continues a pending Dexter permission request; a null token does nothing.
 */
package app.profile2

import com.karumi.dexter.PermissionToken

object ContinuePermissionAction : (PermissionToken?) -> Unit {

    override fun invoke(token: PermissionToken?) {
        token?.continuePermissionRequest()
    }
}
