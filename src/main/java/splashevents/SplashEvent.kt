package splashevents

/** The steps of the splash screen's start-up that the screen reacts to. */
sealed class SplashEvent

/** The installed version is too old: the update dialog blocks the start. */
object ForceUpdateEvent : SplashEvent()

/** The version check passed: the user and course data are refreshed next. */
object UpdateCheckedEvent : SplashEvent()

/** The user and course data were refreshed. */
object DataRefreshedEvent : SplashEvent()

/** The data refresh was skipped (nothing to refresh, or offline). */
object DataRefreshSkippedEvent : SplashEvent()

/** A line of progress text for the splash screen. */
data class StatusTextEvent(val text: String) : SplashEvent()
