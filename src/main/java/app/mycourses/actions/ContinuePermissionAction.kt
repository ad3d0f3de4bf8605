/*
 * Continues a Dexter permission request through the given token; a null token does nothing.
 */
package app.mycourses.actions

import com.karumi.dexter.PermissionToken

object ContinuePermissionAction : (PermissionToken?) -> Unit {
    override fun invoke(token: PermissionToken?) {
        token?.continuePermissionRequest()
    }
}
