package download.state

/** The download manager reported a storage or file error. */
object FileErrorState : ErrorState()
