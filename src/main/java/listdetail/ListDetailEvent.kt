package listdetail

/** How saving a list's details ended: saved, failed, or failed again (the error already shown). */
sealed class ListDetailEvent

object ListSaved : ListDetailEvent()

object ListError : ListDetailEvent()

object ListErrorShown : ListDetailEvent()
