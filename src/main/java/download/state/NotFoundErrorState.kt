/*
 * Data-free ErrorState case; as an object, all references share one instance.
 */
package download.state

object NotFoundErrorState : ErrorState()
