/*
 * Declares the shared shape of an action: name, icon resource and title resource.
 */
package app.actions3

sealed class ActionType(
    val name: String,
    val iconResId: Int,
    val titleResId: Int
)
