/*
 * Data-free ErrorState case, one of the singletons ErrorDownload can carry.
 */
package download.state

object StorageFullErrorState : ErrorState()
