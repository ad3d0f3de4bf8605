/*
 * Sealed root for the dismiss and retry singleton states.
 */
package app.events4

sealed class SimpleStateBase
