package app.permissions

import android.content.Context
import com.karumi.dexter.PermissionToken
import editor.capture.PermissionDeniedHandler

/**
 * Asks for [permission] through Dexter, in the form the camera capture calls: [onGranted] runs once
 * it is given, [onDenied] hears which one was refused, and [onRetry] receives the token of a
 * request the system paused to show its rationale.
 */
fun Context.requestPermission(
    permission: String,
    onGranted: () -> Unit,
    onDenied: PermissionDeniedHandler,
    onRetry: (PermissionToken?) -> Unit,
) = requestPermission(
    permissionName = permission,
    onPermissionGranted = onGranted,
    onPermissionDenied = { response -> onDenied.onDenied(response.permissionName, response.isPermanentlyDenied) },
    onPermissionRationaleShouldBeShown = { token -> onRetry(token) },
)
