/*
 * Asks Dexter for one runtime permission, routing granted, denied and rationale outcomes to the
 * caller's callbacks while Dexter errors are swallowed by a no-op handler.
 */
package app.permissions

import android.content.Context

import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse

fun Context.requestPermission(
    permissionName: String,
    onPermissionGranted: () -> Unit,
    onPermissionDenied: (PermissionDeniedResponse) -> Unit,
    onPermissionRationaleShouldBeShown: (PermissionToken) -> Unit
) = Dexter.withContext(this)
    .withPermission(permissionName)
    .withListener(
        PermissionResultListener(onPermissionGranted, onPermissionDenied, onPermissionRationaleShouldBeShown)
    )
    .withErrorListener(PermissionRequestErrorHandler(NoOpAction))
    .check()
