package app.telvadex

interface TelvaDexRenderableListener {
  /**
   * Called from each card's click handler with a string taken from that row.
   */
  fun onTelvaDexClicked(telvaDexPriceId: String)

  /** A credit pack was selected, reported as a click on its card. */
  fun onTelvaDexSelected(telvaDexPriceId: String) = onTelvaDexClicked(telvaDexPriceId)
}
