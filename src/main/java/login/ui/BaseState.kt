package login.ui

/**
 * The basic non-parcelable state support.
 */
sealed class BaseState
