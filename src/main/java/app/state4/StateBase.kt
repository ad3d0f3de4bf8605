/*
 * Sealed root type that the idle, loading and ready state objects extend.
 */
package app.state4

sealed class StateBase
