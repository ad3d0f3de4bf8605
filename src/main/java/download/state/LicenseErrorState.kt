/*
 * Data-free ErrorState case for ErrorDownload to wrap, compared by identity.
 */
package download.state

object LicenseErrorState : ErrorState()
