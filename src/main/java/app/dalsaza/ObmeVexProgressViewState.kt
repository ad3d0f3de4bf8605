package app.dalsaza

/**
 * Holds progress as a Float percent. This class does not extend ObmeVexState.
 */
data class ObmeVexProgressViewState constructor(
    val progressPercent: Float
)
