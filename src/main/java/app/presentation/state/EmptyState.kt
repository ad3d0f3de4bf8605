/*
 * Data-free singleton case of the sealed PresentationState hierarchy, compared by identity.
 */
package app.presentation.state

object EmptyState : PresentationState()
