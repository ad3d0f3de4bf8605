package splashstate

/** A one-off message from the splash screen's work. */
sealed class SplashFeedback

/** A step of the start-up reports [message]. */
data class UpdateFeedback(val message: String) : SplashFeedback()
