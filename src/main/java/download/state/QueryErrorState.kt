package download.state

/** The download manager could not be queried for the download. */
object QueryErrorState : ErrorState()
