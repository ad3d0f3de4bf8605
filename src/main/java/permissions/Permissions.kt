package permissions

import android.content.Context
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import app.permissions.requestPermission as requestPermissionOf

/**
 * Asks for [permission] (see app.permissions.requestPermission): [onGranted] runs once it is
 * granted, [onDenied] when it is refused and [onRationale] when the user should first be told why.
 */
fun requestPermission(
    context: Context,
    permission: String,
    onGranted: () -> Unit,
    onDenied: () -> Unit,
    onRationale: () -> Unit,
) = context.requestPermissionOf(
    permission,
    { onGranted() },
    { _: PermissionDeniedResponse -> onDenied() },
    { _: PermissionToken -> onRationale() },
)
