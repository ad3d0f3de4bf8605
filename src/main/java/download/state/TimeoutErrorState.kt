/*
 * Data-free ErrorState case; a when over ErrorState matches it as an object.
 */
package download.state

object TimeoutErrorState : ErrorState()
