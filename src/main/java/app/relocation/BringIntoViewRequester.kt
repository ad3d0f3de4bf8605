package app.relocation

import androidx.compose.ui.geometry.Rect

/**
 * Asks the nodes registered with it to bring a rect into view.
 */
interface BringIntoViewRequester {

    /**
     * A null rect is passed on to each registered node unchanged.
     */
    suspend fun bringIntoView(rect: Rect?)
}
