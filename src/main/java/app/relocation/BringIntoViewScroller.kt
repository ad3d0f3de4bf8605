package app.relocation

interface BringIntoViewScroller {

  /**
   * Returns the rect that is handed on to the parent for the given [rect].
   */
  fun adjustRect(rect: l0.d_2): l0.d_2

  /**
   * localRect may return null when no rect can be computed.
   */
  suspend fun runBringIntoView(
      localRect: () -> l0.d_2?
  )
}
