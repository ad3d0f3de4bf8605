package replacecard

/** Events of the replace-credit-card screen. */
sealed interface ReplaceCardEvent {
    /** The new card was saved. */
    object Completed : ReplaceCardEvent

    /** The save button turns on or off. */
    data class ButtonEnabled(val enabled: Boolean) : ReplaceCardEvent
}
