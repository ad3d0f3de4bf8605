/*
 * Sealed root, so every subclass sits in this package and module, and when checks can be
 * exhaustive.
 */
package app.subscription.state

sealed class ViewState
