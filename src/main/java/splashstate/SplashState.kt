package splashstate

/** Where the splash screen stands on the app version and its first load. */
sealed class SplashState

/** The installed version may be used. */
object UpToDate : SplashState()

/** The installed version must be updated first. */
object UpdateRequired : SplashState()

/** The first load failed. */
object LoadFailed : SplashState()
