package app.billing.state

/**
 * Sealed, so every alsalor outcome can be handled in an exhaustive when.
 */
sealed class AlsalorState
