/*
 * Data-free ErrorState case, carried inside ErrorDownload like the other error objects.
 */
package download.state

object CancelledErrorState : ErrorState()
