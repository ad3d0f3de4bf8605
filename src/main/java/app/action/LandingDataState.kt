package app.action

/**
 * Sealed, so when over LoadingData, LoadData and ErrorData can be exhaustive.
 */
sealed class LandingDataState
