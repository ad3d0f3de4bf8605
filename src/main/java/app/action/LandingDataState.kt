package app.action

/**
 * Sealed, so when over LoadingData, LoadData and ErrorData can be exhaustive.
 */
sealed class LandingDataState {
    /** How the landing's header is drawn; null until a course has loaded. */
    open val viewMode: ViewMode? get() = null
}
