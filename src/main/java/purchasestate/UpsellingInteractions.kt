package purchasestate

/** What the course purchase button asks its screen to do. */
sealed class UpsellingInteractions {
    /** The discount countdown ran out: the screen reloads the course's price. */
    object OnCountdownFinished : UpsellingInteractions()
}
