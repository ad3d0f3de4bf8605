package app.telvadex

interface TelvaDexRenderableListener {
  /**
   * Called from each card's click handler with a string taken from that row.
   */
  fun onTelvaDexClicked(telvaDexPriceId: String)
}
