package replacecard

/** The replace-credit-card screen's state: whether the card was replaced and the screen is done. */
data class ReplaceCardState(val replaced: Boolean, val finished: Boolean)
