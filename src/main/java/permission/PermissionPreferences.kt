/*
 * Stores one flag per permission name in a private preferences file, read and written through the
 * same file name.
 */
package permission

import android.content.Context

/** Remembers, per permission, whether the app has asked for it before. */
object PermissionPreferences {
    private const val PREFERENCES = "ImagePickerPermissions"

    /**
     * Permissions never stored read as true.
     */
    fun isFirstTimeAsking(context: Context, permission: String): Boolean =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(permission, true)

    fun setFirstTimeAsking(context: Context, permission: String, isFirstTime: Boolean) {
        // apply writes in the background.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(permission, isFirstTime).apply()
    }
}
