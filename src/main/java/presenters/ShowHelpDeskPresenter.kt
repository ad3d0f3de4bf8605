package presenters

/** The presenter type ShowHelpDeskView holds; the view is driven through handleState. */
interface ShowHelpDeskPresenter
