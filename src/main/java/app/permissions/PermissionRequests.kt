package app.permissions

import android.content.Context
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.PermissionToken

/**
 * Asks [context] for [permission] (see [Context.requestPermission]), with the context passed
 * first, as the settings observer calls it: [onGranted] runs once it is given, [onDenied] hears
 * the refusal and [onRationale] receives the token of a request paused to show its rationale.
 */
fun requestPermission(
    context: Context,
    permission: String,
    onGranted: () -> Any?,
    onDenied: (PermissionDeniedResponse) -> Any?,
    onRationale: (PermissionToken?) -> Unit,
) = context.requestPermission(
    permissionName = permission,
    onPermissionGranted = { onGranted() },
    onPermissionDenied = { response -> onDenied(response) },
    onPermissionRationaleShouldBeShown = { token -> onRationale(token) },
)
