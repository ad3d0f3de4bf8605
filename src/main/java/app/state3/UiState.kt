/*
 * Sealed base, so its subclasses must share this package and module.
 */
package app.state3

sealed class UiState
