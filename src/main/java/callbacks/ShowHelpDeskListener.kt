package callbacks

/** Receives the clicks of ShowHelpDeskView's two links. */
interface ShowHelpDeskListener {
    fun onShowHelpDesk(url: String)
    fun onCreateTicket()
}
