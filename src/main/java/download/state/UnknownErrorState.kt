/*
 * Data-free ErrorState case, a sibling of the other ErrorState objects, with no payload.
 */
package download.state

object UnknownErrorState : ErrorState()
