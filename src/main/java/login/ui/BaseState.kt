package login.ui

/**
 * The basic non-parcelable state support.
 */
abstract class BaseState
