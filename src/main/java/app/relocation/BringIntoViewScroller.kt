package app.relocation

import androidx.compose.ui.geometry.Rect

interface BringIntoViewScroller {

  /**
   * Returns the rect that is handed on to the parent for the given [rect].
   */
  fun adjustRect(rect: Rect): Rect

  /**
   * localRect may return null when no rect can be computed.
   */
  suspend fun runBringIntoView(
      localRect: () -> Rect?
  )
}
