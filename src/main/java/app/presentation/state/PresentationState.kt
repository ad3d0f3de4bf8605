/*
 * Sealed root for presentation states; EmptyState and ErrorState extend it as data-free
 * singletons.
 */
package app.presentation.state

sealed class PresentationState
