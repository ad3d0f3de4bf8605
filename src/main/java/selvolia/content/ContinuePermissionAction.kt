/*
 * Lets Dexter resume a pending permission request; a null token is ignored.
 */
package selvolia.content

import com.karumi.dexter.PermissionToken

object ContinuePermissionAction : Function1<PermissionToken?, Unit> {
    override fun invoke(token: PermissionToken?) {
        token?.continuePermissionRequest()
    }
}
