package states

/** What the help desk link shows: loading, failed, or ready with the help centre's url. */
sealed class HelpDeskState

object HelpDeskLoading : HelpDeskState()

object HelpDeskError : HelpDeskState()

data class HelpDeskSuccess(val url: String) : HelpDeskState()
