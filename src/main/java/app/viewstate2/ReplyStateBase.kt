package app.viewstate2

/**
 * A sealed class that represents the different possible states of a user interface.
 */
sealed class ReplyStateBase
