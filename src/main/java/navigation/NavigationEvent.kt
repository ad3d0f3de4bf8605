package navigation

/** A navigation request for the screen that shows it. */
sealed class NavigationEvent {
    /** Close the screen. */
    object Close : NavigationEvent()
}
