package analytics

/**
 * Receives what the user does on a full-screen image page: a single tap, a gesture that hides
 * the overlays, or closing the viewer.
 */
interface ImageViewerListener {
    fun onSingleTap()
    fun onHideOverlays()
    fun onClose()
}
