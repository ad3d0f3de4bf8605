package app.relocation

import E0.d0_2
import androidx.compose.ui.geometry.Rect

/**
 * Receives a request from a child to bring a rect into view.
 */
interface BringIntoViewResponder {

    /**
     * [localRect] lazily computes the rect relative to [layoutCoordinates], or returns null.
     */
    suspend fun bringChildIntoView(
        layoutCoordinates: d0_2,
        localRect: () -> Rect?
    )
}
