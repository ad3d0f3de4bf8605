package editor.capture

/** Told which permission the user refused, and whether for good ("don't ask again"). */
fun interface PermissionDeniedHandler {
    fun onDenied(permission: String, isPermanentlyDenied: Boolean)
}
