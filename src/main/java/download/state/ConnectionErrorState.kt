/*
 * Data-free ErrorState case that ErrorDownload can wrap as its errorState.
 */
package download.state

object ConnectionErrorState : ErrorState()
