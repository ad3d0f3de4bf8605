package app.relocation

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.Rect

/**
 * Receives a request from a child to bring a rect into view.
 */
interface BringIntoViewResponder {

    /**
     * [localRect] lazily computes the rect relative to [layoutCoordinates], or returns null.
     */
    suspend fun bringChildIntoView(
        layoutCoordinates: LayoutCoordinates,
        localRect: () -> Rect?
    )
}
