package permissions

import com.karumi.dexter.listener.PermissionDeniedResponse

/** Told when the user refuses a permission the screen asked for. */
interface PermissionCallbacks {
    fun onPermissionDenied(response: PermissionDeniedResponse)
}
