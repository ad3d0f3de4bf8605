package player

/**
 * Whether the player waits for data: while [BUFFERING] the player view shows its loading spinner.
 */
enum class BufferingState {
    BUFFERING,
    READY
}
